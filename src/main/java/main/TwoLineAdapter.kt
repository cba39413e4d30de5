package main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.moread.reader.R

/**
 * Rows of a title over an optional second line (item_two_line), for the main screen's lists.
 * submit replaces the items and re-binds; a tap on a row goes to onClick, a long press to onLongClick.
 */
class TwoLineAdapter<T>(
    private val title: (T) -> CharSequence,
    private val subtitle: (T) -> CharSequence?,
    private val onClick: ((T) -> Unit)? = null,
    private val onLongClick: ((T) -> Unit)? = null,
) : RecyclerView.Adapter<TwoLineAdapter.Holder>() {

    var items: List<T> = emptyList()
        private set

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.tv_name)
        val subtitle: TextView = view.requireViewById(R.id.tv_sub)
    }

    fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_two_line, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = title(item)
        val second = subtitle(item)
        holder.subtitle.text = second
        holder.subtitle.visibility = if (second.isNullOrBlank()) View.GONE else View.VISIBLE
        onClick?.let { click -> holder.itemView.setOnClickListener { click(item) } }
        onLongClick?.let { click -> holder.itemView.setOnLongClickListener { click(item); true } }
    }

    override fun getItemCount(): Int = items.size
}
