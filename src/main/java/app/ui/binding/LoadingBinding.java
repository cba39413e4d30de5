/*
 * Stores four views of a screen: a toolbar, an editable ThemeEditText and a RotateLoading spinner
 * under a ConstraintLayout. All four come from the caller, and the constructor does no lookup and
 * no null check.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.anima.RotateLoading;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ThemeEditText contentView;
    public final RotateLoading rlLoading;
    public final Toolbar toolBar;

    public LoadingBinding(ConstraintLayout rootView, ThemeEditText contentView, RotateLoading rlLoading, Toolbar toolBar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.rlLoading = rlLoading;
        this.toolBar = toolBar;
    }

    /**
     * Returns the ConstraintLayout passed first, which is the view a host attaches or sets as
     * content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
