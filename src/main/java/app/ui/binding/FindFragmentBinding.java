/*
 * Holds four views of one screen, passed in already found: its ConstraintLayout root, a
 * RecyclerViewAtPager2 named pager, a TitleBar and an empty-message TextView. The constructor
 * stores them unchecked, and since every parameter type differs, a misordered call does not
 * compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class FindFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerViewAtPager2 pager;
    public final TitleBar bar;
    public final TextView emptyMsg;

    public FindFragmentBinding(ConstraintLayout rootView, RecyclerViewAtPager2 pager, TitleBar bar, TextView emptyMsg) {
        this.rootView = rootView;
        this.pager = pager;
        this.bar = bar;
        this.emptyMsg = emptyMsg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
