package io.legado.app.feed

import ads.AdConfig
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
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import utils.dpToPx

/**
 * The recommend list: one card per section (its title over its books) and, for a section of type
 * [TYPE_AD], an ad card slot. Sections of even type show their books as a horizontal strip of
 * cover cards (a tap goes to [onBookClick]); the others as rows with intro (a tap searches the
 * title). The ad slot stays hidden until an ad renders into it, so with no fill it takes no space.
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
     * Asks the ad SDK for one native express ad for [slot], once the SDK has started. The slot is
     * shown only when an ad renders; no fill, a failed render or a closed ad leave it hidden.
     */
    private fun requestAd(slot: FrameLayout) {
        if (!AdConfig.ready) return
        val ctx = slot.context
        val listener = object : NativeExpressAD.NativeExpressADListener {
            override fun onADLoaded(adViews: List<NativeExpressADView>?) {
                val ad = adViews?.firstOrNull()
                if (ad == null) hide(slot) else ad.render()
            }

            override fun onRenderSuccess(adView: NativeExpressADView?) {
                if (adView == null) {
                    hide(slot)
                    return
                }
                slot.removeAllViews()
                slot.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                slot.visibility = View.VISIBLE
            }

            override fun onRenderFail(adView: NativeExpressADView?) = hide(slot)
            override fun onNoAD(adError: AdError?) = hide(slot)
            override fun onADClosed(adView: NativeExpressADView?) = hide(slot)
            override fun onADExposure(adView: NativeExpressADView?) {}
            override fun onADLeftApplication(adView: NativeExpressADView?) {}
            override fun onADClicked(adView: NativeExpressADView?) {}
        }
        NativeExpressAD(ctx, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), ctx.getString(R.string.ad_gdt_native_pos_id), listener)
            .loadAD(1)
    }

    private fun hide(slot: FrameLayout) {
        slot.removeAllViews()
        slot.visibility = View.GONE
    }
}
