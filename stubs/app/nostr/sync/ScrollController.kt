// Stand-in for Compose foundation's scrollable state under the renamed name app.nostr.sync.ScrollController
// (CoroutineStateB is its state machine): performScroll runs a scroll block with the given priority, one at a
// time, in a scope (n1_2) whose scroll hands the distance to consume, which returns what it used.
package app.nostr.sync

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScrollController(private val consume: (Float) -> Float) {
    private val mutex = Mutex()

    private val scope = n1_2 { distance -> consume(distance) }

    suspend fun performScroll(priority: e1.q0_2, block: suspend (n1_2) -> Unit) {
        coroutineScope { mutex.withLock { block(scope) } }
    }
}
