// Stand-in for Compose foundation's ScrollingLogic, as f1.k1_2 holds it (O0): g runs a scroll block with the given
// priority through the scrollable state (app.nostr.sync.ScrollController over consume, which returns what it used), in
// a scope whose scrollBy hands the delta along the orientation; c ends a scroll and hands the velocity along the
// orientation to onFling.
package f1

import app.nostr.sync.ScrollController

class ScrollingLogic(
    val orientation: b1_2,
    consume: (Float) -> Float,
    private val onFling: (Float) -> Unit = {},
) {
    interface ScrollScope {
        fun scrollBy(offset: Long): Long
    }

    private val state = ScrollController(consume)

    suspend fun g(priority: e1.q0_2, block: suspend (ScrollScope) -> Unit) {
        state.performScroll(priority) { scroller ->
            block(object : ScrollScope {
                override fun scrollBy(offset: Long): Long = pack(scroller.a(axis(offset)))
            })
        }
    }

    suspend fun c(velocity: Long, isMouseWheel: Boolean) {
        onFling(axis(velocity))
    }

    private fun axis(packed: Long): Float =
        if (orientation == b1_2.Horizontal) Float.fromBits((packed shr 32).toInt()) else Float.fromBits(packed.toInt())

    private fun pack(value: Float): Long =
        if (orientation == b1_2.Horizontal) value.toRawBits().toLong() shl 32 else value.toRawBits().toLong() and 0xffffffffL
}
