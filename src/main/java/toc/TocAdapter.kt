/*
 * Shows each item as a bare TextView of its toString, with the row at durChapterIndex selected;
 * setItems replaces the whole list and redraws every row.
 */
package toc

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The contents list: one row a chapter (its toString), the current chapter marked. */
class TocAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting this alone redraws nothing; rows pick it up on their next bind.
     */
    @JvmField var durChapterIndex: Int = 0
    private val items = ArrayList<Any?>()

    fun setItems(list: List<*>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            // A null item shows as "null".
            text = items[position].toString()
            isSelected = position == durChapterIndex
        }
    }
}
