// The scheduled-task screen's data: the tasks of `auto_task_rules`, in their sort order.
package io.legado.app.ui.autoTask

import app.autotask.AutoTaskRule
import app.db.DbUtils
import io.legado.app.data.appDb

class AutoTaskViewModel {
    /** The tasks as last loaded. */
    @Volatile
    var tasks: List<AutoTaskRule> = emptyList()
        private set

    /** Called with the tasks after each load. */
    var onTasksLoaded: ((List<AutoTaskRule>) -> Unit)? = null

    /** Reads the tasks again (id, name, enable, cron and sort order) and reports them. */
    fun loadTasks() {
        tasks = DbUtils.performBlocking(appDb, true, false) { connection ->
            connection.prepare(
                "SELECT `id`, `name`, `enable`, `cron`, `sortOrder` FROM `auto_task_rules` ORDER BY `sortOrder`"
            ).use { statement ->
                val rows = ArrayList<AutoTaskRule>()
                while (statement.step()) {
                    rows.add(
                        AutoTaskRule(
                            taskId = statement.getText(0),
                            ruleName = statement.getText(1),
                            isEnabled = statement.getLong(2) != 0L,
                            cron = if (statement.isNull(3)) null else statement.getText(3),
                            sortOrder = statement.getLong(4).toInt(),
                        )
                    )
                }
                rows
            }
        }
        onTasksLoaded?.invoke(tasks)
    }
}
