// The scheduled-task screen's data: the tasks of `auto_task_rules`, in their sort order.
package io.legado.app.ui.autoTask

import app.autotask.AutoTaskRule
import app.autotask.CronTaskManager

class AutoTaskViewModel {
    /** The tasks as last loaded. */
    @Volatile
    var tasks: List<AutoTaskRule> = emptyList()
        private set

    /** Called with the tasks after each load. */
    var onTasksLoaded: ((List<AutoTaskRule>) -> Unit)? = null

    /** Reads the tasks again, in their sort order (CronTaskManager.getAll), and reports them. */
    fun loadTasks() {
        tasks = CronTaskManager.getAll()
        onTasksLoaded?.invoke(tasks)
    }
}
