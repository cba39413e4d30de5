// Stand-in for a Compose drag node under the renamed name app.nostr.sync.LocalProvisionError: the drag events not
// yet handled (events, polled one at a time), its velocity tracker (an x and a y tracker, fj.g1_2 b and c) and
// scrollBy, which takes a distance on the axis and gives what it used. handleDrag (CoroutineStateA
// is its state machine) scrolls a sample's distance frame by frame, a speed's share of what is left (all of it under
// threshold), taking in the samples queued meanwhile (CommentPublishTask kind 0), and goes on while awaitDragEvents
// (CoroutineStateC) gets another sample within WAIT_MILLIS.
package app.nostr.sync

import java.util.ArrayDeque
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import zp.a0_2
import zp.v_2
import zp.x_2

class LocalProvisionError(private val scrollBy: (Float) -> Float) {
    @JvmField val events = ArrayDeque<DragSample>()
    @JvmField val velocityTracker: Any = fj.g1_2().also {
        it.b = a3.e_2()
        it.c = a3.e_2()
    }

    suspend fun handleDrag(source: ScrollLogic, sample: DragSample, threshold: Float, speed: Float) {
        val running = a0_2().also { it.a = sample }
        val target = x_2().also { it.a = source.axisValue(source.applyDirection(sample.offset)) }
        val moving = v_2().also { it.a = true }
        val step = CommentPublishTask(this, running, target, source, moving, 0)
        var progress = 0f
        while (moving.a || awaitDragEvents(this, running, target, source, a0_2(), WAIT_MILLIS)) {
            val left = target.a - progress
            val used = scrollBy(if (abs(left) < threshold) left else left * speed)
            progress += used
            moving.a = !PointerUtils.isNearZero(used) && !PointerUtils.isNearZero(target.a - progress)
            step.invoke(progress)
            if (moving.a) delay(16)
        }
    }

    companion object {
        const val WAIT_MILLIS = 100L

        /** The oldest event not yet handled, or null. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun pollEvent(events: Any): DragSample? = synchronized(events) { (events as ArrayDeque<DragSample>).pollFirst() }

        /** Waits up to timeoutMillis for a queued sample; adds it to the running one and moves the target. */
        @JvmStatic
        suspend fun awaitDragEvents(owner: LocalProvisionError, running: a0_2, target: x_2, source: ScrollLogic, received: a0_2, timeoutMillis: Long): Boolean {
            val next = withTimeoutOrNull(timeoutMillis) {
                var event = pollEvent(owner.events)
                while (event == null) {
                    delay(16)
                    event = pollEvent(owner.events)
                }
                event
            } ?: return false
            received.a = next
            val merged = (running.a as DragSample).merge(next)
            running.a = merged
            target.a = source.axisValue(source.applyDirection(merged.offset))
            return true
        }
    }
}
