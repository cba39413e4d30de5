package app.chapterlist;

import androidx.fragment.app.Fragment;

import io.legado.app.data.entities.BookHighlight;

/** A fragment listing a book's highlights: it is told which one was tapped; a long press shows its note dialog over it. */
public abstract class HighlightListener extends Fragment {
    public abstract void onHighlightClick(BookHighlight highlight);
}
