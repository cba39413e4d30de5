// The book-source manager's list: its rows (source parts), the screen it belongs to, the ticked rows
// and each row's menu.
package app.source.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.actionmenu.ActionMenuPopup
import app.adapter.BindingViewHolder
import app.core.ActionLambda
import app.menu.MenuEntry
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.ui.book.source.manage.BookSourceActivity

/**
 * Ticks are kept by bookSourceUrl rather than by position, so they survive a reload or reorder of
 * items. Every method here that changes the ticks also calls activity.upCountView, which refreshes
 * the count.
 */
class BookListHolder(val activity: BookSourceActivity) : RecyclerView.Adapter<BindingViewHolder>() {
    val items: MutableList<BookSourcePart> = ArrayList()

    /** The urls of the ticked rows. */
    val selection = LinkedHashSet<String>()

    /**
     * Follows the order of items, not the order of ticking, and only covers rows present in items.
     */
    val selectedItems: List<BookSourcePart>
        get() = items.filter { it.bookSourceUrl in selection }

    fun setItems(list: List<BookSourcePart>) {
        items.clear()
        items.addAll(list)
        // Drops the ticks of sources that are no longer listed. For example, selection {a, b} with
        // a new list [b, c] becomes {b}.
        selection.retainAll(list.map { it.bookSourceUrl }.toSet())
        notifyDataSetChanged()
        activity.upCountView()
    }

    fun selectAll() {
        items.forEach { selection.add(it.bookSourceUrl) }
        notifyDataSetChanged()
        activity.upCountView()
    }

    /**
     * Clears every tick. For example, three ticked rows become none, and all rows are redrawn
     * unticked.
     */
    fun revertSelection() {
        selection.clear()
        notifyDataSetChanged()
        activity.upCountView()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val part = items[position]
        val row = holder.itemView
        val nameBox = row.requireViewById<CheckBox>(R.id.cb_book_source)
        // A blank or null group shows the name alone; otherwise the text reads as "Name (Group)".
        nameBox.text = if (part.bookSourceGroup.isNullOrBlank()) part.bookSourceName
            else "${part.bookSourceName} (${part.bookSourceGroup})"
        nameBox.isChecked = part.bookSourceUrl in selection
        nameBox.setOnClickListener {
            // Reads the row's position at click time rather than the bound position, since a
            // recycled holder can move. If no row is there, getOrNull makes the click do nothing.
            val url = items.getOrNull(holder.layoutPosition)?.bookSourceUrl ?: return@setOnClickListener
            // remove returns false when the url was not ticked, so this single line toggles the
            // tick. There is no notify because the CheckBox already shows its new state.
            if (!selection.remove(url)) selection.add(url)
            activity.upCountView()
        }
        val switch = row.requireViewById<Switch>(R.id.swt_enabled)
        // The listener is cleared before isChecked is set. Otherwise binding a recycled row would
        // fire the previous row's listener and run ActionLambda 23 for a change nobody made.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = part.enabled
        switch.setOnCheckedChangeListener { _, checked -> ActionLambda(23, this, holder).invoke(checked) }
        row.requireViewById<View>(R.id.iv_menu_more).setOnClickListener { showMenu(it, holder) }
    }

    /** The row's menu: to top, to bottom, edit, disable, delete (the last two marked). */
    private fun showMenu(anchor: View, holder: BindingViewHolder) {
        // Same position lookup as in the click handler; if the row is gone, no menu is shown.
        val part = items.getOrNull(holder.layoutPosition) ?: return
        val popup = ActionMenuPopup(activity)
        popup.enableRecyclerView()
        popup.setSelectedKeys(setOf("disableSource", "deleteSource"))
        popup.setEntries(listOf(
            MenuEntry("topSource", activity.getString(R.string.to_top)),
            MenuEntry("bottomSource", activity.getString(R.string.to_bottom)),
            MenuEntry("editSource", activity.getString(R.string.edit_source)),
            MenuEntry("disableSource", activity.getString(R.string.disable_source)),
            MenuEntry("deleteSource", activity.getString(R.string.delete_source)),
        ))
        // The popup is dismissed before the action runs. The key is cast to String, so a key of
        // any other type throws.
        popup.callback = { key ->
            popup.dismiss()
            activity.onMenuAction(part, key as String)
        }
        // The vertical offset is 4dp turned into pixels. For example, density 2.75 gives 11.0, so
        // 11px.
        popup.showAsDropDown(anchor, 0, (4 * activity.resources.displayMetrics.density).toInt())
    }
}
