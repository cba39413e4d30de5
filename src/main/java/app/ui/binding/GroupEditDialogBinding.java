/*
 * Holds thirteen views of an edit dialog as public fields: three edit fields, two radio buttons,
 * three accent text actions, three buttons, a source label and the FrameLayout root. Nothing here
 * looks views up; the caller finds them and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.lib.theme.view.ThemeRadioButton;
import io.legado.app.ui.widget.text.AccentTextView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class GroupEditDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ThemeEditText text;
    public final ThemeEditText text1;
    public final ThemeEditText text2;
    public final ThemeRadioButton button;
    public final ThemeRadioButton button1;
    public final MaterialButton cancelButton;
    public final AccentTextView changeKind;
    public final AccentTextView changeSource;
    public final MaterialButton deleteButton;
    public final MaterialButton okButton;
    public final AccentTextView pickGroup;
    public final TextView sourceInfo;

    /**
     * The parameters come in runs of one type: three ThemeEditText, two ThemeRadioButton, a
     * MaterialButton, two AccentTextView, two MaterialButton, an AccentTextView and a TextView.
     * Within each run a swap compiles, so text, text1 and text2, or deleteButton and okButton,
     * must be passed in field order.
     */
    public GroupEditDialogBinding(FrameLayout rootView, ThemeEditText text, ThemeEditText text1, ThemeEditText text2, ThemeRadioButton button, ThemeRadioButton button1, MaterialButton cancelButton, AccentTextView changeKind, AccentTextView changeSource, MaterialButton deleteButton, MaterialButton okButton, AccentTextView pickGroup, TextView sourceInfo) {
        this.rootView = rootView;
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.button = button;
        this.button1 = button1;
        this.cancelButton = cancelButton;
        this.changeKind = changeKind;
        this.changeSource = changeSource;
        this.deleteButton = deleteButton;
        this.okButton = okButton;
        this.pickGroup = pickGroup;
        this.sourceInfo = sourceInfo;
    }

    /**
     * Returns rootView, the FrameLayout passed first.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
