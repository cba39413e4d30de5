// Starts a background task (a suspend CoroutineScope.() -> Any? block) on the shared task scope, as CoroutineUtils does.
package app.task

import app.dialog.CoroutineUtils
import jobs.CoroutineTask
import kotlinx.coroutines.CoroutineScope

object CoroutineTasks {
    @Suppress("UNCHECKED_CAST")
    fun async(scope: CoroutineScope? = null, block: Any): CoroutineTask =
        CoroutineUtils.execute(null, scope, null, block as suspend CoroutineScope.() -> Any?, 0)
}
