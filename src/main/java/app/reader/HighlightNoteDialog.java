package app.reader;

import androidx.fragment.app.DialogFragment;

import io.legado.app.data.entities.BookHighlight;

/** The dialog showing one highlight's note, opened by a long press in the highlight list. Its form is not written yet. */
public class HighlightNoteDialog extends DialogFragment {
    public final BookHighlight highlight;

    public HighlightNoteDialog(BookHighlight highlight) {
        this.highlight = highlight;
    }
}
