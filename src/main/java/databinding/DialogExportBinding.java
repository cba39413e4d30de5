package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.TextInputLayout;

/**
 * The views of the export dialog: chapter range, file name (in its input layout), size per file, and
 * the check box for exporting only the selection. Has no inflate; the caller supplies the views.
 */
public final class DialogExportBinding implements ViewBinding {
    public final View rootView;
    public final ThemeEditText rangeEditText;
    public final ThemeEditText nameEditText;
    public final ThemeEditText sizeEditText;
    public final TextInputLayout nameInputLayout;
    public final ThemeCheckBox selectCheckBox;

    public DialogExportBinding(View rootView, ThemeEditText rangeEditText, ThemeEditText nameEditText,
            ThemeEditText sizeEditText, TextInputLayout nameInputLayout, ThemeCheckBox selectCheckBox) {
        this.rootView = rootView;
        this.rangeEditText = rangeEditText;
        this.nameEditText = nameEditText;
        this.sizeEditText = sizeEditText;
        this.nameInputLayout = nameInputLayout;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
