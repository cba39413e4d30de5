// The scheduled-task list's rows and which of them are selected (by task id).
package io.legado.app.ui.autoTask

import app.autotask.AutoTaskRule

class AutoTaskAdapter {
    val items: MutableList<AutoTaskRule> = ArrayList()
    val selectedIds: MutableSet<String> = LinkedHashSet()

    fun setItems(tasks: List<AutoTaskRule>) {
        items.clear()
        items.addAll(tasks)
        selectedIds.retainAll(tasks.map { it.taskId }.toSet())
    }

    /** The selected tasks, in list order. */
    fun getSelection(): List<AutoTaskRule> = items.filter { it.taskId in selectedIds }
}
