// Stand-in for a merged Compose foundation suspend lambda under the renamed name ak.h_2 (kind 9: bring the focused
// node into view). Compose does not run here: a call says so.
package ak

import kotlinx.coroutines.CoroutineScope

class h_2(private val node: Any?, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        throw UnsupportedOperationException("Compose does not run here (ak.h_2 kind $kind)")
}
