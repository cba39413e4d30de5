// Stand-ins for Compose foundation's link text pieces under the renamed names of app.dispatch2.AwaitDeferredCoroutine's
// cases 0 to 2: the text-links controller (its text, its layout result and the clip of a link's range to that layout),
// a link's interaction state (bits 1 focused, 2 hovered, 4 pressed), the children's placement info, the path shape and
// the scope a link's style is applied in.
package app.dispatch2

import app.graphics.PathWrapper
import app.text.AnnotationRange
import app.text.LayoutResultData
import kotlinx.coroutines.flow.MutableStateFlow

class LinkTextController(val text: Any?) {
    val layoutResult = MutableStateFlow<LayoutResultData?>(null)

    companion object {
        /** The range clipped to the laid-out text, or null when nothing of it is laid out. */
        @JvmStatic
        fun clipRange(range: AnnotationRange, layout: LayoutResultData): AnnotationRange? {
            val length = layout.input.text.toString().length
            val start = range.start.coerceAtMost(length)
            val end = range.end.coerceAtMost(length)
            return if (start >= end) null else AnnotationRange(range.item, start, end)
        }
    }
}

class LinkStateHolder {
    class InteractionState {
        var intValue: Int = 0
    }

    val interactionState = InteractionState()
}

class ChildPlacementInfo(val items: List<*>?)

class PathShape(val path: PathWrapper)

class LinkStyleScope(val styler: Styler) {
    /** Applies a style step to the text being built; what the step gives back is the scope's result. */
    fun interface Styler {
        fun withStyle(step: (Any?) -> Any?): Any?
    }

    var result: Any? = null
}
