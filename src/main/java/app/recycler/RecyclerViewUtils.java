// Sets up a reorderable list: its adapter, an optional drag-select touch listener, and drag to
// reorder through ItemTouchHelper.
package app.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    /**
     * Shows adapter in the list. dragSelect, when given, sees the list's touches before the rows (to
     * select rows by sliding over them); touchCallback lets rows be dragged to a new place.
     */
    public static void attach(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter,
            ItemTouchHelper.Callback touchCallback, RecyclerView.OnItemTouchListener dragSelect) {
        recyclerView.setAdapter(adapter);
        if (dragSelect != null) recyclerView.addOnItemTouchListener(dragSelect);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(recyclerView);
    }
}
