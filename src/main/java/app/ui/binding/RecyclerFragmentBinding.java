/*
 * Holds a fragment's views: a RecyclerViewAtPager2 list and a TitleBar under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class RecyclerFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerViewAtPager2 pager;
    public final TitleBar bar;

    /**
     * The list comes before the title bar. The field named pager holds the RecyclerViewAtPager2,
     * and bar holds the TitleBar.
     */
    public RecyclerFragmentBinding(ConstraintLayout rootView, RecyclerViewAtPager2 pager, TitleBar bar) {
        this.rootView = rootView;
        this.pager = pager;
        this.bar = bar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
