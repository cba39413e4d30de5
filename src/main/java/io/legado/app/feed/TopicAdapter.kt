/*
 * Shows a fixed list of topic items as vertical cards in a RecyclerView, with every view built in
 * code. onCreateViewHolder builds a card of three text views held by VH. onBindViewHolder fills
 * them from the item at that position and sends taps to onClick.
 */
package io.legado.app.feed

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.dp

class TopicAdapter(
    private val items: List<TopicItem>,
    private val onClick: (TopicItem) -> Unit
) : RecyclerView.Adapter<TopicAdapter.VH>() {

    /**
     * VH keeps direct references to the three text views, so binding needs no view lookups.
     */
    class VH(
        val root: LinearLayout,
        val title: TextView,
        val tips: TextView,
        val content: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val ctx = parent.context
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(FeedColors.CARD)
            setPadding(14f.dp().toInt(), 14f.dp().toInt(), 14f.dp().toInt(), 14f.dp().toInt())
            // Cards fill the parent's width and wrap their text, and the 10dp bottom margin spaces
            // them apart.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = 10f.dp().toInt() }
        }

        val title = TextView(ctx).apply {
            setTextColor(FeedColors.TEXT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Title and content are each capped at two lines and end in an ellipsis, while tips
            // has no line limit.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        val tips = TextView(ctx).apply {
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setPadding(0, 8f.dp().toInt(), 0, 0)
        }
        val content = TextView(ctx).apply {
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setPadding(0, 8f.dp().toInt(), 0, 0)
        }

        // The order of addView sets the vertical order: title, then tips, then content.
        root.addView(title)
        root.addView(tips)
        root.addView(content)

        return VH(root, title, tips, content)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // Empty or whitespace-only card_tips falls back to a fixed label, so the tips line is
        // never blank.
        holder.tips.text = if (item.card_tips.isBlank()) "书荒话题" else item.card_tips
        holder.content.text = item.content
        // Blank content is set to GONE so its 8dp padding leaves no gap. It is set back to VISIBLE
        // otherwise, because a recycled holder may still be GONE from an earlier item.
        holder.content.visibility = if (!item.content.isBlank()) View.VISIBLE else View.GONE
        // A new listener is set on every bind and captures this item, so a recycled card reports
        // its current item.
        holder.root.setOnClickListener { onClick(item) }
    }
}
