// Stand-in for Compose's pager scroll pieces (renamed): the pager's layout with its orientation and
// fling dispatcher, its scroll scope and the fling's measurer; a plain stand-in whose fling
// consumes nothing.
package app.nostr.sync

import app.unit.velocityX
import app.unit.velocityY
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

enum class PagerOrientation { Horizontal, Vertical }

open class PagerScope {
    var offset = 0f

    /** Scrolls by [pixels]; returns what was scrolled. */
    open fun scrollBy(pixels: Float): Float {
        offset += pixels
        return pixels
    }
}

class PagerMeasurer(val layout: PagerLayout, val scope: PagerScope)

open class PagerDispatch {
    open val context: CoroutineContext = EmptyCoroutineContext

    /** Flings with [velocity]; returns the velocity left. */
    open suspend fun fling(measurer: PagerMeasurer, velocity: Float): Float = velocity
}

open class PagerLayout(val orientation: PagerOrientation, val dispatch: PagerDispatch = PagerDispatch()) {
    /** The offset's component along the orientation. */
    fun axisValue(offset: Long): Float = if (orientation == PagerOrientation.Horizontal) velocityX(offset) else velocityY(offset)

    fun adjustDirection(value: Float): Float = value
}
