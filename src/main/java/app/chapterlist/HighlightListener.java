package app.chapterlist;

import androidx.fragment.app.Fragment;

/** A fragment listing a book's highlights; a long press on one shows its note dialog over it. */
public abstract class HighlightListener extends Fragment {
}
