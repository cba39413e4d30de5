package app.binding

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Slide-to-select for a list: once active (state 1), a touch that starts inside the slide area (a
 * band measured in dp from the list's left edge, set by setup) selects the row under it, and
 * dragging up or down selects every row between that row and the finger; rows the finger leaves
 * again are unselected. Near the top or bottom edge (the hotspots, sized from the list's height)
 * the list scrolls on. The list side is told of each change through the ItemDragConfig.
 */
class ItemDragHelper(private val config: ItemDragConfig) {
    /** The list attached; the caller adds touchListener and layoutChangeListener to it. */
    @JvmField var recyclerView: RecyclerView? = null

    /** 0 inactive; 1 slide-select active. */
    @JvmField var state = 0

    private var slideStartDp = 0
    private var slideEndDp = 0
    private var listHeight = 0
    private var hotspotHeight = 0

    /** The first row of the current sweep and the row the finger is on, or -1 outside a sweep. */
    private var startPosition = RecyclerView.NO_POSITION
    private var endPosition = RecyclerView.NO_POSITION

    /** Follows the list's height, so the hotspots stay at its edges. */
    @JvmField val layoutChangeListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
        if (bottom - top != oldBottom - oldTop) {
            updateHeight(bottom - top)
        }
    }

    @JvmField val touchListener: Lazy<t8.w0_2> = lazy {
        object : t8.w0_2 {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
                if (state != 1 || event.actionMasked != MotionEvent.ACTION_DOWN) return false
                val density = recyclerView.resources.displayMetrics.density
                if (event.x < slideStartDp * density || event.x > slideEndDp * density) return false
                val position = positionUnder(recyclerView, event)
                if (position == RecyclerView.NO_POSITION) return false
                startPosition = position
                endPosition = position
                config.onSelectChange(position, true)
                return true
            }

            override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        if (startPosition == RecyclerView.NO_POSITION) return
                        scrollInHotspot(recyclerView, event.y)
                        val position = positionUnder(recyclerView, event)
                        if (position != RecyclerView.NO_POSITION && position != endPosition) {
                            sweepTo(position)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        startPosition = RecyclerView.NO_POSITION
                        endPosition = RecyclerView.NO_POSITION
                    }
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
    }

    /** The slide area, in dp from the list's left edge. */
    fun setup(startDp: Int, endDp: Int): ItemDragHelper {
        slideStartDp = startDp
        slideEndDp = endDp
        return this
    }

    /** The list's height: each hotspot is a tenth of it. */
    fun updateHeight(height: Int) {
        listHeight = height
        hotspotHeight = height / 10
    }

    private fun positionUnder(recyclerView: RecyclerView, event: MotionEvent): Int {
        val child = recyclerView.findChildViewUnder(event.x, event.y) ?: return RecyclerView.NO_POSITION
        return recyclerView.getChildAdapterPosition(child)
    }

    /** Moves the sweep's end to position: rows newly inside the range are selected, rows left behind unselected. */
    private fun sweepTo(position: Int) {
        val oldLow = minOf(startPosition, endPosition)
        val oldHigh = maxOf(startPosition, endPosition)
        val newLow = minOf(startPosition, position)
        val newHigh = maxOf(startPosition, position)
        for (p in oldLow..oldHigh) {
            if (p < newLow || p > newHigh) config.onSelectChange(p, false)
        }
        for (p in newLow..newHigh) {
            if (p < oldLow || p > oldHigh) config.onSelectChange(p, true)
        }
        endPosition = position
    }

    private fun scrollInHotspot(recyclerView: RecyclerView, y: Float) {
        if (hotspotHeight <= 0) return
        when {
            y < hotspotHeight && recyclerView.canScrollVertically(-1) -> recyclerView.scrollBy(0, -hotspotHeight / 4)
            y > listHeight - hotspotHeight && recyclerView.canScrollVertically(1) -> recyclerView.scrollBy(0, hotspotHeight / 4)
        }
    }
}
