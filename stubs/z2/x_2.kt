// Stand-in for Compose UI's AwaitPointerEventScope under its renamed name z2.x_2: e its pointer-input node, whose s is
// the latest event; a awaits the next event that the node is handed (dispatch), in any pass.
package z2

import kotlinx.coroutines.channels.Channel

class x_2(@JvmField val e: Node) {
    class Node {
        @JvmField
        var s: PointerEvent = PointerEvent(emptyList())
        internal val events = Channel<PointerEvent>(Channel.UNLIMITED)

        fun dispatch(event: PointerEvent) {
            s = event
            events.trySend(event)
        }
    }

    suspend fun a(pass: i_2): PointerEvent = e.events.receive()
}
