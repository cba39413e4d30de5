/*
 * Shows a fixed list of NavItem labels as single-line, end-ellipsized rows and highlights the row
 * whose label equals selected with the accent colour, bold type, 16dp left padding and a rounded
 * soft background. A tap passes the item to onClick, but selected is never changed here, so the
 * caller must set it and rebind the rows for the highlight to move.
 */
package io.legado.app.feed

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.dp

class NavAdapter(private val items: List<NavItem>, private val onClick: (NavItem) -> Unit) :
    RecyclerView.Adapter<NavAdapter.VH>() {

    /**
     * Compared with NavItem.label only, so rows with duplicate labels highlight together.
     */
    var selected: String = "全部分类"

    class VH(val tv: TextView) : RecyclerView.ViewHolder(tv)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val tv = TextView(parent.context).apply {
            setPadding(dp(12f).toInt(), dp(16f).toInt(), dp(8f).toInt(), dp(16f).toInt())
            textSize = 14f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        return VH(tv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val isSelected = item.label == selected

        holder.tv.text = item.label
        holder.tv.setTextColor(if (isSelected) FeedColors.ACCENT else FeedColors.SUB)
        holder.tv.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.tv.setPadding(
            dp(if (isSelected) 16f else 12f).toInt(),
            dp(16f).toInt(),
            dp(8f).toInt(),
            dp(16f).toInt()
        )
        // Set to null when unselected so a recycled view drops an earlier highlight.
        holder.tv.background = if (isSelected) {
            GradientDrawable().apply {
                setColor(FeedColors.ACCENT_SOFT)
                cornerRadius = dp(6f).toInt().toFloat()
            }
        } else null

        holder.tv.setOnClickListener { onClick(item) }
    }
}
