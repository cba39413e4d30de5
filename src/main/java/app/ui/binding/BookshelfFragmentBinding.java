/*
 * Keeps a ConstraintLayout root with a SwipeRefreshLayout, a RecyclerViewAtPager2, a nested
 * ShelfHeaderBinding, a TitleBar and an empty-message TextView. All are final fields set once by
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ShelfHeaderBinding;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class BookshelfFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * An androidx SwipeRefreshLayout, separate from the root. getRoot returns rootView, never this
     * field.
     */
    public final SwipeRefreshLayout layout;
    public final RecyclerViewAtPager2 pager;
    /**
     * Typed as ShelfHeaderBinding, so views inside it are reached through that type's own members.
     */
    public final ShelfHeaderBinding shelfHeaderBinding;
    public final TitleBar bar;
    public final TextView emptyMsg;

    public BookshelfFragmentBinding(ConstraintLayout rootView, SwipeRefreshLayout layout, RecyclerViewAtPager2 pager, ShelfHeaderBinding shelfHeaderBinding, TitleBar bar, TextView emptyMsg) {
        this.rootView = rootView;
        this.layout = layout;
        this.pager = pager;
        this.shelfHeaderBinding = shelfHeaderBinding;
        this.bar = bar;
        this.emptyMsg = emptyMsg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
