/*
 * Holds seven views of an edit layout as public fields: a FrameLayout root, a chapter-name label,
 * three buttons and two theme edit fields named text and text1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class EditBookContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView chapterNameView;
    public final MaterialButton cancelButton;
    public final MaterialButton footerLeftButton;
    public final MaterialButton okButton;
    public final ThemeEditText text;
    public final ThemeEditText text1;

    /**
     * Stores each argument without checks. Three MaterialButton parameters and then two
     * ThemeEditText ones run in a row, so their order must match the field names or a view ends up
     * in the wrong role.
     */
    public EditBookContentBinding(FrameLayout rootView, TextView chapterNameView, MaterialButton cancelButton, MaterialButton footerLeftButton, MaterialButton okButton, ThemeEditText text, ThemeEditText text1) {
        this.rootView = rootView;
        this.chapterNameView = chapterNameView;
        this.cancelButton = cancelButton;
        this.footerLeftButton = footerLeftButton;
        this.okButton = okButton;
        this.text = text;
        this.text1 = text1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
