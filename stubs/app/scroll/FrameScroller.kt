// Stand-in for the pager's settle frame step of Compose (renamed): scrolls by the part of the
// animated value not yet consumed.
package app.scroll

import app.anim.AnimationState
import app.nostr.sync.PagerLayout
import app.nostr.sync.PagerScope
import kotlin.jvm.internal.Ref

class FrameScroller(
    private val consumed: Ref.FloatRef,
    private val layout: PagerLayout,
    private val scope: PagerScope,
) : (AnimationState) -> Unit {
    override fun invoke(state: AnimationState) {
        consumed.element += scope.scrollBy(state.value - consumed.element)
    }
}
