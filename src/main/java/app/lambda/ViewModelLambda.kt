// Success callbacks of view-model tasks (one merged class, picked by kind), given the task's result:
// kind 28 shows the file manager's folder again after a delete, kind 29 the folder picker's after a new folder.
package app.lambda

import app.ui.dispatch.FolderPickerViewModel
import io.legado.app.ui.file.FileManageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ViewModelLambda(val viewModel: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, result: Any?): Any? {
        when (kind) {
            28 -> (viewModel as FileManageViewModel).reload()
            29 -> (viewModel as FolderPickerViewModel).reload()
            else -> throw IllegalStateException("No view-model callback for kind $kind")
        }
        return Unit
    }
}
