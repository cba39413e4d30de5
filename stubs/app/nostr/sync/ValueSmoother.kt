// Stand-in for the Compose foundation smoother that R8 merged under app.nostr.sync.ValueSmoother: a value that
// runs down to TARGET (zero) frame by frame along an animation spec; lastFrameTime is Long.MIN_VALUE before the
// first frame. SmoothingStep is its frame step; animate (CoroutineStateD is its state machine)
// runs a step each frame at the system's animator duration scale, before it afterFrame, until the value is spent.
package app.nostr.sync

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

open class ValueSmoother(@JvmField val spec: c1.k0_2) {
    @JvmField var lastFrameTime = Long.MIN_VALUE
    @JvmField var value = 0f
    @JvmField var velocity = c1.i_2(0f)

    suspend fun animate(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        val scale = ValueAnimator.getDurationScale()
        while (!PointerUtils.isNearZero(value)) {
            delay(16)
            SmoothingStep(this, scale, beforeFrame).invoke(System.nanoTime())
            afterFrame()
        }
        lastFrameTime = Long.MIN_VALUE
    }

    companion object {
        @JvmField val TARGET = c1.i_2(0f)
    }
}
