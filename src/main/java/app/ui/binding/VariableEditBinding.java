/*
 * Holds four views of one inflated layout as public final fields: a FrameLayout root, a Toolbar
 * and two text views. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class VariableEditBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final Toolbar toolBar;
    /**
     * This is a plain TextView, unlike etVariable, which is a ThemeEditText, despite the shared et
     * prefix.
     */
    public final TextView etComment;
    public final ThemeEditText etVariable;

    public VariableEditBinding(FrameLayout rootView, Toolbar toolBar, TextView etComment, ThemeEditText etVariable) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.etComment = etComment;
        this.etVariable = etVariable;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
