/*
 * Builds a pager block that flings with the velocity component on the layout's axis. Direction is
 * adjusted before the fling and again on the unconsumed amount. The result is written back into
 * `result`.
 */
package app.explore

import app.nostr.sync.PagerLayout
import app.nostr.sync.PagerMeasurer
import app.nostr.sync.PagerOrientation
import app.nostr.sync.PagerScope
import app.unit.copyVelocity
import app.unit.velocityX
import app.unit.velocityY
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/** Flings along the layout's orientation and stores the remaining velocity in [result]. */
internal fun PagerLayout.flingAction(
    velocity: Long,
    result: Ref.LongRef,
): suspend PagerScope.() -> Unit = {
    val measurer = PagerMeasurer(this@flingAction, this)
    val dispatch = this@flingAction.dispatch
    val start = result.element
    val available = adjustDirection(
        if (orientation == PagerOrientation.Horizontal) velocityX(velocity) else velocityY(velocity),
    )
    val left = withContext(dispatch.context) {
        // Runs on the dispatch's own context and returns the velocity it did not consume.
        dispatch.fling(measurer, available)
    }
    val state = adjustDirection(left)
    result.element = if (orientation == PagerOrientation.Horizontal) {
        // Only x is replaced, and the y component is kept from the previous `result` value.
        copyVelocity(start, x = state)
    } else {
        // Only y is replaced, and x is kept from the previous value.
        copyVelocity(start, y = state)
    }
}
