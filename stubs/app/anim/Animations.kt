// Stand-in for Compose's animation core under renamed names (AnimationState, AnimationVector1D,
// TargetBasedAnimation, the default spring spec, the Float converter and the frame loop): a plain
// stand-in whose animation reaches its target in one frame.
package app.anim

import app.callback.FrameCallback

class AnimationVector(val value: Float)

class AnimationSpec

fun defaultAnimationSpec(): AnimationSpec = AnimationSpec()

class FloatConverter {
    fun toVector(value: Float): Any = AnimationVector(value)
}

val floatConverter = FloatConverter()

class AnimationState(var value: Float, var velocity: AnimationVector)

class TargetAnimation(
    val spec: AnimationSpec,
    val converter: FloatConverter,
    val initialValue: Float,
    val targetValue: Float,
    val initialVelocity: AnimationVector,
)

/** Sets the state to the animation's target and reports that one frame. */
suspend fun runAnimation(state: AnimationState, animation: TargetAnimation, startTimeNanos: Long, frame: FrameCallback) {
    state.value = animation.targetValue
    state.velocity = AnimationVector(0f)
    frame.onFrame(state)
}
