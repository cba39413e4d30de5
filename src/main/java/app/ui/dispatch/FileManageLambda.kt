// Error callback of the file manager's background tasks.
package app.ui.dispatch

import android.widget.Toast
import app.context.AppContextHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Error callback of the file manager's tasks (kind 0: a delete failed): shows the error as a toast. */
class FileManageLambda(val viewModel: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, error: Any?): Any? {
        val message = (error as Throwable).localizedMessage ?: error.toString()
        Toast.makeText(AppContextHolder.get(), message, Toast.LENGTH_SHORT).show()
        return Unit
    }
}
