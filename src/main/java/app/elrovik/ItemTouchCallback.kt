// Drag-to-reorder for the app's lists: when dragEnabled is set, a long press picks a row up, each row
// it is dragged over swaps places with it through the callback, and the drop is reported so the new
// order can be saved.
package app.elrovik

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback(private val callback: Callback) : ItemTouchHelper.Callback() {

    /** Rows can be picked up and dragged; off until the screen turns it on. */
    var dragEnabled = false

    override fun isLongPressDragEnabled(): Boolean = dragEnabled

    /** Grid rows move every way; list rows along the list. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val manager = recyclerView.layoutManager
        val dragFlags = when {
            manager is GridLayoutManager -> ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            manager is LinearLayoutManager && manager.orientation == RecyclerView.HORIZONTAL -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = callback.swap(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    /** Swiping is not enabled, so there is nothing to do here. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        callback.onClearView(recyclerView, viewHolder)
    }

    /** The list's side of a drag: moving an item, and hearing of the drop. */
    interface Callback {
        /** Moves the item at [srcPosition] to [targetPosition]; true when it moved. */
        fun swap(srcPosition: Int, targetPosition: Int): Boolean

        /** The dragged row was dropped. */
        fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
    }
}
