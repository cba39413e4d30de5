package io.legado.app.feed

import ads.AdController
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moread.reader.R
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import utils.dpToPx

/**
 * The recommend list: one card per section (its title over its books) and, for a section of type
 * [TYPE_AD], an ad card slot. Sections of even type show their books as a horizontal strip of
 * cover cards (a tap goes to [onBookClick]); the others as rows with intro (a tap searches the
 * title). The ad slot shows only while its AdController loads or shows an ad, so with no fill it takes no space.
 */
class FeedSectionAdapter(
    private val sections: List<FeedSection>,
    private val onBookClick: (FeedBook) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** The section type RecommendFragment gives the ad cards it inserts. */
        const val TYPE_AD = 99
        private const val VIEW_SECTION = 0
        private const val VIEW_AD = 1
    }

    class SectionVH(val root: LinearLayout, val title: TextView, val books: RecyclerView) :
        RecyclerView.ViewHolder(root)

    /** The slot's container; an ad is asked for once per holder. */
    class AdVH(val slot: FrameLayout) : RecyclerView.ViewHolder(slot) {
        var requested = false
    }

    override fun getItemCount(): Int = sections.size

    override fun getItemViewType(position: Int): Int =
        if (sections[position].type == TYPE_AD) VIEW_AD else VIEW_SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        if (viewType == VIEW_AD) {
            val slot = FrameLayout(ctx).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(12f.dpToPx().toInt(), 6f.dpToPx().toInt(), 12f.dpToPx().toInt(), 6f.dpToPx().toInt())
                visibility = View.GONE
            }
            return AdVH(slot)
        }
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 14f.dpToPx().toInt(), 0, 6f.dpToPx().toInt())
        }
        val title = TextView(ctx).apply {
            setTextColor(FeedColors.TEXT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            setPadding(16f.dpToPx().toInt(), 0, 16f.dpToPx().toInt(), 10f.dpToPx().toInt())
        }
        val books = RecyclerView(ctx).apply {
            setBackgroundColor(FeedColors.BG)
            setPadding(10f.dpToPx().toInt(), 0, 10f.dpToPx().toInt(), 0)
        }
        root.addView(title)
        root.addView(books, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return SectionVH(root, title, books)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sections[position]
        when (holder) {
            is AdVH -> if (!holder.requested) {
                holder.requested = true
                requestAd(holder.slot)
            }
            is SectionVH -> {
                holder.title.text = section.title
                val ctx = holder.books.context
                if (section.type % 2 == 0) {
                    holder.books.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                    holder.books.adapter = BookCardAdapter(section.books, onBookClick)
                } else {
                    holder.books.layoutManager = LinearLayoutManager(ctx)
                    holder.books.adapter = BookRowAdapter(section.books)
                }
            }
        }
    }

    /**
     * Loads the slot's ad card through AdController (native express ad, retried
     * while the launch's retries last) in the feed screen's lifecycle; the slot shows only while an
     * ad loads or is shown, so with no fill it takes no space.
     */
    private fun requestAd(slot: FrameLayout) {
        val owner = slot.context as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            AdController(slot).refreshAd()
        }
    }
}
