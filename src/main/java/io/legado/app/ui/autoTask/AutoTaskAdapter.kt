// The scheduled-task list's rows and which of them are selected (by task id).
package io.legado.app.ui.autoTask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.autotask.AutoTaskRule
import binding.ViewHolder
import com.moread.reader.R

/** A row per task: its name and cron (ticked when selected), and its enable switch ([onEnable] hears it). */
class AutoTaskAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * setItems replaces this list as a whole, and adapter positions index into it.
     */
    val items: MutableList<AutoTaskRule> = ArrayList()
    val selectedIds: MutableSet<String> = LinkedHashSet()
    var onEnable: ((AutoTaskRule, Boolean) -> Unit)? = null

    fun setItems(tasks: List<AutoTaskRule>) {
        items.clear()
        items.addAll(tasks)
        // Ids of tasks no longer listed are dropped, so getSelection cannot return a removed task.
        selectedIds.retainAll(tasks.map { it.taskId }.toSet())
        notifyDataSetChanged()
    }

    /** The selected tasks, in list order. */
    fun getSelection(): List<AutoTaskRule> = items.filter { it.taskId in selectedIds }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        // The row reuses the book-source layout with its menu button hidden.
        row.requireViewById<View>(R.id.iv_menu_more).visibility = View.GONE
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val task = items[position]
        val nameBox = holder.itemView.requireViewById<CheckBox>(R.id.cb_book_source)
        nameBox.text = "${task.ruleName}  ${task.cron.orEmpty()}"
        nameBox.isChecked = task.taskId in selectedIds
        // This toggles the selection: remove returns false when the id was absent, and then it is
        // added.
        nameBox.setOnClickListener { if (!selectedIds.remove(task.taskId)) selectedIds.add(task.taskId) }
        val switch = holder.itemView.requireViewById<Switch>(R.id.swt_enabled)
        // The old listener is cleared first, so that setting isChecked on a recycled row does not
        // call onEnable for the task it showed before.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = task.isEnabled
        switch.setOnCheckedChangeListener { _, checked -> onEnable?.invoke(task, checked) }
    }
}
