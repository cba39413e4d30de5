// The explore-container manager's list: a row per container (its tick for the selection, its
// title and groups, its switch), rows dragged into a new order, which is then saved.
package app.explore2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Switch
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.elrovik.ItemTouchCallback
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.ui.main.explore.manage.ExploreManageActivity

/**
 * The drag helper calls swap while a row moves and then onClearView when the drag ends, and the
 * order is saved at that point.
 */
class ExploreAdapter(val activity: ExploreManageActivity) : RecyclerView.Adapter<BindingViewHolder>(), ItemTouchCallback.Callback {
    val items: MutableList<ExploreContainer> = ArrayList()
    /**
     * Holds container ids rather than positions, so ticks survive reordering and setItems. Ids
     * that are no longer in items stay here, but getSelection filters them out.
     */
    private val selected = LinkedHashSet<Long>()

    /** Drag-selecting rows is not offered: no touch listener. */
    val dragSelectCallback: RecyclerView.OnItemTouchListener? = null

    /** Containers are the same row when their ids are. */
    val diffItemCallback = object : DiffUtil.ItemCallback<ExploreContainer>() {
        override fun areItemsTheSame(oldItem: ExploreContainer, newItem: ExploreContainer) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ExploreContainer, newItem: ExploreContainer) = oldItem == newItem
    }

    init {
        // Gives the view model the activity it needs to show the group-name dialog in addGroup.
        activity.viewModel.host = activity
    }

    @Suppress("UNUSED_PARAMETER")
    fun setItems(list: List<ExploreContainer>, callback: DiffUtil.ItemCallback<ExploreContainer>) {
        // The list is replaced and the whole view is redrawn, with no diffing, and the selection
        // count is refreshed.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        activity.updateSelectCount()
    }

    /**
     * Keeps the list order, not the order in which rows were ticked.
     */
    fun getSelection(): List<ExploreContainer> = items.filter { it.id in selected }

    fun selectAll() {
        items.forEach { selected.add(it.id) }
        notifyDataSetChanged()
        activity.updateSelectCount()
    }

    fun revertSelection() {
        // remove returns false for an id that was not ticked, so that id is added instead. For
        // example, ids 1, 2, 3 with 2 ticked become 1 and 3 ticked.
        items.forEach { if (!selected.remove(it.id)) selected.add(it.id) }
        notifyDataSetChanged()
        activity.updateSelectCount()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        // The row layout's overflow menu is hidden for containers.
        row.requireViewById<View>(R.id.iv_menu_more).visibility = View.GONE
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val container = items[position]
        val box = holder.itemView.requireViewById<CheckBox>(R.id.cb_book_source)
        // For example, the title "News" with groups "a,b" shows as "News (a,b)".
        box.text = if (container.groupName.isEmpty()) container.displayTitle else "${container.displayTitle} (${container.groupName})"
        // The listener is cleared first, so setting isChecked on a recycled row cannot fire the
        // previous container's listener and change its selection.
        box.setOnCheckedChangeListener(null)
        box.isChecked = container.id in selected
        box.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(container.id) else selected.remove(container.id)
            activity.updateSelectCount()
        }
        val switch = holder.itemView.requireViewById<Switch>(R.id.swt_enabled)
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = container.enabled
        switch.setOnCheckedChangeListener { _, checked ->
            container.enabled = checked
            activity.viewModel.execute { appDb.exploreContainerDao.setEnabled(listOf(container), checked) }
        }
    }

    override fun swap(srcPosition: Int, targetPosition: Int): Boolean {
        // An index outside the list refuses the move and returns false.
        if (srcPosition !in items.indices || targetPosition !in items.indices) return false
        // For example, [A,B,C] with swap(0,2) removes A to give [B,C] and inserts it at 2, giving
        // [B,C,A].
        items.add(targetPosition, items.removeAt(srcPosition))
        notifyItemMoved(srcPosition, targetPosition)
        return true
    }

    override fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Every row gets sortOrder 1-based from its current position, so [B,C,A] gets 1, 2, 3.
        // Only the copies are written; items keep their old sortOrder.
        val ordered = items.mapIndexed { index, container -> container.copy(sortOrder = index + 1) }
        activity.viewModel.execute { appDb.exploreContainerDao.update(*ordered.toTypedArray()) }
    }
}
