// Success callbacks of the shelf's background tasks, given the task's result. Kind 7: the group dialog's add
// task has ended; the view model's listener gets the number of groups added (resultRef).
package app.shelf

import app.ui.group.BookGroupViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShelfLambda(
    private val resultRef: zp.y_2,
    private val viewModel: BookGroupViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, result: Any?): Any? {
        when (kind) {
            7 -> viewModel.onGroupAdded?.invoke(resultRef.a)
            else -> throw IllegalArgumentException("ShelfLambda: unknown kind $kind")
        }
        return Unit
    }
}
