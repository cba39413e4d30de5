// Background tasks of view models (run through CoroutineUtils.execute), picked by kind: kind 20 makes a
// folder of the given name in the folder picker's open folder.
package app.task

import app.ui.dispatch.FolderPickerViewModel
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ViewModelTaskLambda(val kind: Int, val viewModel: Any?, val value: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            20 -> {
                val folder = File((viewModel as FolderPickerViewModel).current, value as String)
                if (!folder.mkdirs() && !folder.isDirectory) throw IOException("Could not make ${folder.path}")
            }
            else -> throw IllegalStateException("No view-model task for kind $kind")
        }
        return Unit
    }
}
