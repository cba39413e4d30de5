/*
 * Wraps an already inflated view whose root is a SwipeRefreshLayout holding a RecyclerViewAtPager2
 * with ID recycler_view. bind looks up only that one child.
 */
package app.ui.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

import app.media.ErrorReporter;
import views.ViewFinder;

public final class PagerRecyclerBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;

    public final RecyclerViewAtPager2 recyclerView;

    /**
     * When built by bind this is the same object as rootView, because both fields get the cast
     * root.
     */
    public final SwipeRefreshLayout refreshLayout;

    public PagerRecyclerBinding(SwipeRefreshLayout rootView,
            RecyclerViewAtPager2 recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PagerRecyclerBinding bind(View rootView) {
        RecyclerViewAtPager2 recyclerView = ViewFinder.find(R.id.recycler_view, rootView);
        if (recyclerView != null) {
            // The refresh layout is the root itself, so no separate lookup is needed; a root of
            // any other type throws ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
            return new PagerRecyclerBinding((SwipeRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // With only one lookup there is no id tracker, so the message names the recycler_view ID
        // directly and null is returned.
        ErrorReporter.report(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        return null;
    }

}
