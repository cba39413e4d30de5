/*
 * Shows a fixed list of Book entries as vertical cards, each with a cover, title and author.
 * onCreateViewHolder only creates an empty padded LinearLayout. onBindViewHolder clears that
 * layout and builds every child view again on each bind, loading the cover with Glide. It also
 * connects tap and long press to the constructor callbacks, which receive the bound book, and the
 * long-press callback also gets the card view.
 */
package io.legado.app.feed

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.legado.app.data.entities.Book
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import ui.dp

/** 书架 Adapter */
class ShelfAdapter(
    private val books: List<Book>,
    private val onClick: (Book) -> Unit,
    private val onLongClick: (Book, View) -> Unit
) : RecyclerView.Adapter<ShelfAdapter.VH>() {

    /**
     * Holds only the card root, so no child views are kept between binds.
     */
    class VH(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val ctx = parent.context
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(6f.dp.toInt(), 6f.dp.toInt(), 6f.dp.toInt(), 10f.dp.toInt())
            // Width matches the parent and height wraps the content.
            layoutParams = ItemLayoutParams(-1, -2)
        }
        return VH(root)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val ctx = holder.root.context
        val book = books[position]
        // Clearing first stops a recycled card from keeping the previous book's views.
        holder.root.removeAllViews()

        // Cover
        val cover = ImageView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(-1, 150f.dp.toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = roundedBg(FeedColors.CARD, 6f.dp.toInt())
            // Clips the cropped image to the background's outline, so the cover follows the card
            // background's shape.
            clipToOutline = true
        }
        Glide.with(cover)
            .load(book.coverUrl)
            .c()
            .into(cover)
        holder.root.addView(cover)

        // Title
        holder.root.addView(TextView(ctx).apply {
            text = book.name
            setTextColor(FeedColors.TEXT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setPadding(0, 6f.dp.toInt(), 0, 0)
        })

        // Author
        holder.root.addView(TextView(ctx).apply {
            text = book.author
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            maxLines = 1
            setPadding(0, 2f.dp.toInt(), 0, 0)
        })

        holder.root.setOnClickListener { onClick(book) }
        holder.root.setOnLongClickListener {
            // Returning true marks the long press as handled, so no tap follows it.
            onLongClick(book, holder.root); true
        }
    }

    override fun getItemCount() = books.size
}
