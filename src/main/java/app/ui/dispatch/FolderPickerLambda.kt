// Error callback of the folder picker's background tasks.
package app.ui.dispatch

import app.context.AppContextHolder
import app.utils.toastOnUi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Error callback of the folder picker's tasks (kind 0: making a folder failed): shows the error as a toast. */
class FolderPickerLambda(val viewModel: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, error: Any?): Any? {
        val message = (error as Throwable).localizedMessage ?: error.toString()
        AppContextHolder.get().toastOnUi(message)
        return Unit
    }
}
