package app.bookmark;

import androidx.fragment.app.DialogFragment;

import io.legado.app.data.entities.Bookmark;

/**
 * The dialog that edits one bookmark, opened by a long press in the bookmark list; position is the
 * bookmark's row in that list. Its form is not written yet.
 */
public class BookmarkEvent extends DialogFragment {
    public final Bookmark bookmark;
    public final int position;

    public BookmarkEvent(Bookmark bookmark, int position) {
        this.bookmark = bookmark;
        this.position = position;
    }
}
