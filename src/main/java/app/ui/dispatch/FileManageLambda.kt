// Error callback of the file manager's background tasks.
package app.ui.dispatch

import app.context.AppContextHolder
import app.utils.toastOnUi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Error callback of the file manager's tasks (kind 0: a delete failed): shows the error as a toast. */
class FileManageLambda(val viewModel: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, error: Any?): Any? {
        val message = (error as Throwable).localizedMessage ?: error.toString()
        AppContextHolder.get().toastOnUi(message)
        return Unit
    }
}
