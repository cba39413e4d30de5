/*
 * Displays either a list of categories or a list of books in one RecyclerView, and switches
 * between them through submitCategories and submitBooks. Each submit call replaces one list,
 * empties the other, sets selectedMode and refreshes the whole view, so only one list is shown at
 * a time. selectedMode decides the item count, the view type and which holder onCreateViewHolder
 * builds. onBindViewHolder then rebuilds the row's children from the matching list. Taps go to the
 * onBookClick or onCategoryClick callback passed in at construction.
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
import util.StringUtils

internal class ContentAdapter(
    private val onBookClick: (FeedBook) -> Unit,
    private val onCategoryClick: (CategoryEntry) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cats: List<CategoryEntry> = emptyList()
    private var books: List<FeedBook> = emptyList()
    private var mode = 0
    /**
     * Only the submit methods set it, and only to 0 or 1; every other method reads it to choose
     * the list.
     */
    private var selectedMode = 0 // 0=categories, 1=books

    /**
     * The mode doubles as the view type, so after a switch RecyclerView treats holders from the
     * other mode as a different type and does not hand a CatVH back for a book position.
     */
    override fun getItemViewType(position: Int) = selectedMode
    override fun getItemCount() = if (selectedMode == 0) cats.size else books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        if (selectedMode == 0) {
            val root = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL; setPadding(dpToPx(6f).toInt(), dpToPx(10f).toInt(), dpToPx(6f).toInt(), dpToPx(10f).toInt()) }
            return CatVH(root)
        }
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL; setPadding(dpToPx(6f).toInt(), dpToPx(8f).toInt(), dpToPx(6f).toInt(), dpToPx(8f).toInt()) }
        return BookVH(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ctx = holder.itemView.context
        // Because of the type check and the bounds check, a holder that does not match the current
        // list, or a position past that list's end, is left untouched.
        if (holder is CatVH && position < cats.size) {
            val c = cats[position]
            // Every bind adds new children, so the old ones must be removed first or they pile up.
            holder.root.removeAllViews()
            val cover = ImageView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(56f).toInt(), dpToPx(76f).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
                if (StringUtils.isEmpty(c.cover)) setBackgroundColor(0xFF232A36.toInt())
                else Glide.with(this).load(c.cover).c().into(this)
            }
            holder.root.addView(cover)
            holder.root.addView(LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dpToPx(10f).toInt(), 0, 0, 0)
                addView(TextView(ctx).apply { text = c.name; setTextColor(FeedColors.TEXT); textSize = 15f })
                // Shows the count followed by the character 册, so a bookCount of 12 displays as
                // "12册".
                addView(TextView(ctx).apply { text = "${c.bookCount}册"; setTextColor(FeedColors.SUB); textSize = 12f; setPadding(0, dpToPx(6f).toInt(), 0, 0) })
            })
            holder.root.setOnClickListener { onCategoryClick(c) }
        } else if (holder is BookVH && position < books.size) {
            val b = books[position]
            holder.root.removeAllViews()
            val cover = ImageView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(58f).toInt(), dpToPx(80f).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
                if (StringUtils.isEmpty(b.coverUrl)) setBackgroundColor(0xFF232A36.toInt())
                else Glide.with(this).load(b.coverUrl).c().into(this)
            }
            holder.root.addView(cover)
            holder.root.addView(LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dpToPx(10f).toInt(), 0, 0, 0)
                addView(TextView(ctx).apply { text = b.title; setTextColor(FeedColors.TEXT); textSize = 15f; maxLines = 1; ellipsize = TextUtils.TruncateAt.END })
                // Joins author and catel2name with three spaces, so "A" and "B" display as "A
                // B".
                addView(TextView(ctx).apply { text = "${b.author}   ${b.catel2name}"; setTextColor(FeedColors.SUB); textSize = 12f; setPadding(0, dpToPx(4f).toInt(), 0, 0) })
            })
            holder.root.setOnClickListener { onBookClick(b) }
        }
    }

    class CatVH(val root: LinearLayout) : RecyclerView.ViewHolder(root)
    class BookVH(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    /**
     * Both the item count and the view type change at the same moment, so the whole data set is
     * marked changed rather than single items.
     */
    fun submitCategories(list: List<CategoryEntry>) { cats = list; books = emptyList(); selectedMode = 0; notifyDataSetChanged() }
    fun submitBooks(list: List<FeedBook>) { books = list; cats = emptyList(); selectedMode = 1; notifyDataSetChanged() }
}
