/*
 * Gives typed access to six views of one screen, passed in already found: the ConstraintLayout
 * root, an AccentTextView button, a LinearLayout, a SwipeRefreshLayout, a RecyclerViewAtPager2 and
 * a TitleBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;
import io.legado.app.ui.widget.text.AccentTextView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class ContainersFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AccentTextView addContainerButton;
    public final LinearLayout emptyLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerViewAtPager2 pager;
    public final TitleBar bar;

    /**
     * Copies every argument into its field without checks; the parameter types all differ, so a
     * misordered call fails to compile.
     */
    public ContainersFragmentBinding(ConstraintLayout rootView, AccentTextView addContainerButton, LinearLayout emptyLayout, SwipeRefreshLayout refreshLayout, RecyclerViewAtPager2 pager, TitleBar bar) {
        this.rootView = rootView;
        this.addContainerButton = addContainerButton;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.pager = pager;
        this.bar = bar;
    }

    /**
     * Returns rootView, the ConstraintLayout passed first.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
