// Stand-in for Compose foundation's scrollable node under the renamed name gestures.ScrollNode: scrollBy moves its offset.
package gestures

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

class ScrollNode {
    private val scope = MainScope()
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f

    fun coroutineScope(): CoroutineScope = scope

    suspend fun scrollBy(x: Float, y: Float) {
        offsetX += x
        offsetY += y
    }
}
