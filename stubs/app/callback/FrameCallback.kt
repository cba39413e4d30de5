// Stand-in for Compose's per-frame animation callback (renamed): hands each frame's state on.
package app.callback

import app.anim.AnimationState

class FrameCallback(private val block: (AnimationState) -> Unit) {
    fun onFrame(state: AnimationState) = block(state)
}
