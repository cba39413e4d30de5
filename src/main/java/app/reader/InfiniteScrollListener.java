/*
 * Scroll callback that loads the next page of the bottom sheet list when the user scrolls down
 * near its end. It relies on the fragment's hasMore, isLoading and currentPage fields.
 */
package app.reader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import t8.x0_2;

public final class InfiniteScrollListener extends x0_2 {
    public final LinearLayoutManager layoutManager;
    public final BottomSheetFragment fragment;

    public InfiniteScrollListener(LinearLayoutManager layoutManager, BottomSheetFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count; any dy of 0 or less never triggers a load.
        if (dy > 0) {
            int lastVisiblePosition = layoutManager.b1();
            BottomSheetFragment fragment = this.fragment;
            // Request the next page once the list scrolls within three items of its end
            if (fragment.hasMore && !fragment.isLoading && lastVisiblePosition >= fragment.getListAdapter().getItemCount() - 3) {
                // With 20 items, a last visible position of 17 or more triggers the request. The
                // isLoading check skips it while an earlier load has not yet been finished by the
                // chapter-load lambdas.
                fragment.loadPage(fragment.query, fragment.currentPage + 1, true, true);
            }
        }
    }
}
