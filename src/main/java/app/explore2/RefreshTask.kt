// Background blocks of the reader and explore screens, picked by kind. Kind 21 (the image popup's "refresh"):
// the reader keeps no copy of a book's images yet (its image store is not in the tree), so there is no copy of
// the image (arg) to drop; the task's finally block shows the page again, which loads the image anew.
package app.explore2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshTask(
    private val kind: Int,
    @Suppress("unused") private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            21 -> Unit
            else -> throw IllegalArgumentException("RefreshTask: unknown kind $kind")
        }
        return Unit
    }
}
