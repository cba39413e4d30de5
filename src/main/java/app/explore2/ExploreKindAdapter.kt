package app.explore2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.rule.ExploreKind

/**
 * The kinds of KindPickerDialog, a row each (its title, ticked when in [selected]); a tap ticks or
 * unticks the row's kind. ExploreTask 2 fills [items] and the earlier picks.
 */
class ExploreKindAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ExploreKind>()

    /** The ticked kinds, in the order they were ticked. */
    val selected = LinkedHashSet<ExploreKind>()

    fun setItems(list: List<ExploreKind>) {
        items.clear()
        items.addAll(list)
        selected.retainAll(list.toSet())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val kind = items[position]
        val row = holder.itemView as CheckedTextView
        row.text = kind.title
        row.isChecked = kind in selected
        row.setOnClickListener {
            if (!selected.remove(kind)) selected.add(kind)
            row.isChecked = kind in selected
        }
    }
}
