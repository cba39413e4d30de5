/*
 * Shows a fixed list of FeedBook entries as horizontal rows, each a cover image beside a column of
 * title, author and an optional intro. onCreateViewHolder builds only an empty padded row.
 * onBindViewHolder clears that row and rebuilds every child view for the book at the position, so
 * a recycled row never keeps views from an earlier book. Tapping a row passes the book's title to
 * BookOpener.startSearch.
 */
package io.legado.app.feed

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dimen.dpToPx
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import util.StringUtils

/**
 * The list is kept as given and nothing here replaces it, so the item count and contents stay as
 * they were at construction.
 */
internal class BookRowAdapter(private val books: List<FeedBook>) :
    RecyclerView.Adapter<BookRowAdapter.VH>() {

    class VH(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    override fun getItemCount() = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val ctx = parent.context
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dpToPx(16f).toInt(), dpToPx(8f).toInt(), dpToPx(16f).toInt(), dpToPx(8f).toInt())
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list width and its
            // height follows its content.
            layoutParams = ItemLayoutParams(-1, -2)
        }
        return VH(root)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val ctx = holder.root.context
        val book = books[position]
        // Each bind adds fresh children, so a recycled row that is not cleared here would stack
        // the views of every book it has shown.
        holder.root.removeAllViews()
        val cover = ImageView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(56f).toInt(), dpToPx(76f).toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
            if (StringUtils.isEmpty(book.coverUrl)) {
                setBackgroundColor(0xFF2A2A2A.toInt())
            } else {
                Glide.with(this).load(book.coverUrl).c().into(this)
            }
        }
        holder.root.addView(cover)
        holder.root.addView(LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(10f).toInt(), 0, 0, 0)
            addView(TextView(ctx).apply { text = book.title; setTextColor(FeedColors.TEXT); textSize = 15f; maxLines = 1; ellipsize = TextUtils.TruncateAt.END })
            addView(TextView(ctx).apply { text = book.author; setTextColor(FeedColors.SUB); textSize = 12f; setPadding(0, dpToPx(4f).toInt(), 0, 0) })
            // An empty intro gets no view at all, rather than a blank line that still carries top
            // padding.
            if (!StringUtils.isEmpty(book.intro)) {
                addView(TextView(ctx).apply { text = book.intro; setTextColor(0xFF8A8A8A.toInt()); textSize = 12f; maxLines = 2; ellipsize = TextUtils.TruncateAt.END; setPadding(0, dpToPx(4f).toInt(), 0, 0) })
            }
        })
        holder.root.setOnClickListener {
            BookOpener.startSearch(ctx, book.title)
        }
    }
}
