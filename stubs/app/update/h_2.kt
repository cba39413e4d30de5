// Stand-in for a merged suspend lambda of Compose foundation under its renamed name app.update.h_2 (arity, completion, kind);
// only kind 13 is called: the side job that f1.a1_2 keeps running while it waits on its channel, active until that wait cancels it.
package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

class h_2(val arity: Int, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> awaitCancellation()
            else -> throw IllegalStateException("h_2 has no body of kind $kind")
        }
    }
}
