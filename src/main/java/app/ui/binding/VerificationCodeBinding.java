/*
 * Holds four views of one inflated layout as public final fields: a LinearLayout root, a Toolbar,
 * a ThemeEditText and an AppCompatImageView. The constructor stores them unchanged, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class VerificationCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Spelled toolbar in lower case here, while VariableEditBinding and WebEditorBinding use
     * toolBar, so code shared across bindings cannot rely on one name.
     */
    public final Toolbar toolbar;
    public final ThemeEditText verificationCode;
    public final AppCompatImageView verificationCodeImageView;

    public VerificationCodeBinding(LinearLayout rootView, Toolbar toolbar, ThemeEditText verificationCode, AppCompatImageView verificationCodeImageView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.verificationCode = verificationCode;
        this.verificationCodeImageView = verificationCodeImageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
