// Stand-in for Compose foundation's ScrollingLogic, as f1.k1_2 holds it (O0): g runs a scroll block with the given
// priority, one at a time, in a scope whose scrollBy hands the delta along the orientation to the scrollable state
// (consume, which returns what it used); c ends a scroll and hands the velocity along the orientation to onFling.
package f1

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScrollingLogic(
    val orientation: b1_2,
    private val consume: (Float) -> Float,
    private val onFling: (Float) -> Unit = {},
) {
    interface ScrollScope {
        fun scrollBy(offset: Long): Long
    }

    private val mutex = Mutex()

    private val scope = object : ScrollScope {
        override fun scrollBy(offset: Long): Long = pack(consume(axis(offset)))
    }

    suspend fun g(priority: e1.q0_2, block: suspend (ScrollScope) -> Unit) {
        mutex.withLock { block(scope) }
    }

    suspend fun c(velocity: Long, isMouseWheel: Boolean) {
        onFling(axis(velocity))
    }

    private fun axis(packed: Long): Float =
        if (orientation == b1_2.Horizontal) Float.fromBits((packed shr 32).toInt()) else Float.fromBits(packed.toInt())

    private fun pack(value: Float): Long =
        if (orientation == b1_2.Horizontal) value.toRawBits().toLong() shl 32 else value.toRawBits().toLong() and 0xffffffffL
}
