// Error callback of the folder picker's background tasks.
package app.ui.dispatch

import android.widget.Toast
import app.context.AppContextHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Error callback of the folder picker's tasks (kind 0: making a folder failed): shows the error as a toast. */
class FolderPickerLambda(val viewModel: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, error: Any?): Any? {
        val message = (error as Throwable).localizedMessage ?: error.toString()
        Toast.makeText(AppContextHolder.get(), message, Toast.LENGTH_SHORT).show()
        return Unit
    }
}
