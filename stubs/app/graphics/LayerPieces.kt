// Stand-ins for Compose UI's graphics-layer pieces under renamed names (app.graphics): the layer scope (shape, clip and
// the bit set of mutated fields), a path with its reusable matrix, and the two layer modifier nodes holding their layer
// blocks.
package app.graphics

import android.graphics.Matrix
import android.graphics.Path

class LayerScope {
    private var current: Any? = null
    var clip: Boolean = false
    var mutatedFields: Int = 0

    val currentShape: Any? get() = current

    fun setShape(shape: Any?) {
        if (current != shape) {
            mutatedFields = mutatedFields or 8192
            current = shape
        }
    }
}

class PathWrapper(val path: Path = Path()) {
    var matrix: Matrix? = null
}

class BlockLayerNode(val layerBlock: (LayerScope) -> Unit)

class SimpleLayerNode(val layerBlock: (LayerScope) -> Unit)
