/*
 * Keeps the views of a note editor: the chapter name label, two ThemeEditText fields for the
 * quoted book text and the note, and cancel, delete and OK buttons. All seven are handed in and
 * stored unchanged, with no lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class NoteEditBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvChapterName;
    public final MaterialButton btnCancel;
    public final MaterialButton btnDelete;
    public final MaterialButton btnOk;
    public final ThemeEditText editBookText;
    public final ThemeEditText editNote;

    /**
     * The three MaterialButtons arrive in the order cancel, delete, OK, and the two edit fields as
     * book text, then note. Since each group shares a type, a swapped argument compiles silently
     * and crosses the views.
     */
    public NoteEditBinding(FrameLayout rootView, TextView tvChapterName, MaterialButton btnCancel, MaterialButton btnDelete, MaterialButton btnOk, ThemeEditText editBookText, ThemeEditText editNote) {
        this.rootView = rootView;
        this.tvChapterName = tvChapterName;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnOk = btnOk;
        this.editBookText = editBookText;
        this.editNote = editNote;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
