// Stand-in for Compose's suspending pointer-input node (ReaderSetupCoroutine case 1): its handler, run in the node's scope.
package pointer

class PointerInputNode(val eventHandler: Any, private val handler: suspend () -> Unit) {
    suspend operator fun invoke() = handler()
}
