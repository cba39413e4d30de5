// Callbacks of the scheduled-task screen's background work (a task's onSuccess block).
package app.autotask.model

import io.legado.app.ui.autoTask.AutoTaskViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [kind] 4: after the tasks were changed, [viewModel] loads them again (off the main thread).
 * [completion] is the decompiled callers' continuation slot and is unused.
 */
class AutoTaskAction(
    private val viewModel: AutoTaskViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Any?) {
        require(kind == 4) { "AutoTaskAction kind $kind" }
        withContext(Dispatchers.IO) { viewModel.loadTasks() }
    }
}
