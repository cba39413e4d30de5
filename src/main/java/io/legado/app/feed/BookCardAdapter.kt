/*
 * Supplies a RecyclerView with one card per FeedBook, building every view in code.
 * onCreateViewHolder makes only an empty fixed-width vertical LinearLayout. onBindViewHolder
 * clears it, adds a new cover ImageView and title TextView, and routes clicks to the supplied
 * callback.
 */
package io.legado.app.feed

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import display.dp
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams

/**
 * Book horizontal-scroll widget: vertical card with the cover
 * (full width) on top and the title below.
 */
internal class BookCardAdapter(
    private val books: List<FeedBook>,
    private val onClick: (FeedBook) -> Unit,
) : RecyclerView.Adapter<BookCardAdapter.VH>() {

    /**
     * Keeps only the root, because the child views are rebuilt on every bind.
     */
    class VH(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val ctx = parent.context
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(6f.dp.toInt(), 0, 6f.dp.toInt(), 0)
            // The width is fixed at 112dp, so 6dp of padding on each side leaves 100dp for the
            // cover and the title.
            layoutParams = ItemLayoutParams(112f.dp.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return VH(root)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val ctx = holder.root.context
        val b = books[position]
        // A recycled holder still holds the previous book's children, so without this step the
        // covers and titles would stack up.
        holder.root.removeAllViews()

        // Cover — full width, fixed height; a dark placeholder when there is no cover URL
        val ivThumb = ImageView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                150f.dp.toInt(),
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // A null or blank URL skips Glide and leaves a dark block of the same 150dp height. The
        // ImageView is new on each bind, so no earlier image lingers.
        if (b.coverUrl.isNullOrBlank()) {
            ivThumb.setBackgroundColor(0xFF2A2A2A.toInt())
        } else {
            Glide.with(ivThumb).load(b.coverUrl).c().into(ivThumb)
        }
        holder.root.addView(ivThumb)

        // Title
        val tvTitle = TextView(ctx).apply {
            text = b.title
            setTextColor(FeedColors.TEXT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setPadding(0, 6f.dp.toInt(), 0, 0)
        }
        holder.root.addView(tvTitle)

        // Replaces the listener from the previous bind, so a recycled card reports the book now
        // bound to it.
        holder.root.setOnClickListener { onClick.invoke(b) }
    }
}
