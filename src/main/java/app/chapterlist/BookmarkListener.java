package app.chapterlist;

import androidx.fragment.app.Fragment;

import io.legado.app.data.entities.Bookmark;

/** A fragment listing bookmarks: it is told which bookmark was clicked, and shows their edit dialogs. */
public abstract class BookmarkListener extends Fragment {
    public abstract void onBookmarkClick(Bookmark bookmark);
}
