/*
 * Holds the views of a scope-choosing dialog: a RadioGroup with group and source options, a
 * fast-scroll list, a toolbar, and all-sources, cancel and OK buttons. The caller passes every
 * view, and nothing is looked up or checked here, so a null argument stays null in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.lib.theme.view.ThemeRadioNoButton;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class ScopeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ThemeRadioNoButton groupButton;
    public final ThemeRadioNoButton sourceButton;
    public final FastScrollRecyclerView recyclerView;
    public final RadioGroup scopeGroup;
    public final Toolbar toolbar;
    public final MaterialButton allSourceButton;
    public final MaterialButton cancelButton;
    public final MaterialButton okButton;

    /**
     * The two ThemeRadioNoButton options come first, group then source. The three MaterialButtons
     * come last, all-sources, cancel, OK. Swapping within either set compiles and crosses the
     * actions.
     */
    public ScopeDialogBinding(ConstraintLayout rootView, ThemeRadioNoButton groupButton, ThemeRadioNoButton sourceButton, FastScrollRecyclerView recyclerView, RadioGroup scopeGroup, Toolbar toolbar, MaterialButton allSourceButton, MaterialButton cancelButton, MaterialButton okButton) {
        this.rootView = rootView;
        this.groupButton = groupButton;
        this.sourceButton = sourceButton;
        this.recyclerView = recyclerView;
        this.scopeGroup = scopeGroup;
        this.toolbar = toolbar;
        this.allSourceButton = allSourceButton;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    /**
     * Returns the ConstraintLayout passed first.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
