package app.ui.group

import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The book-group dialog's work on the database, run off the main thread. */
class BookGroupViewModel {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Renames the group with [groupId] to [name]. */
    fun updateName(groupId: Long, name: String): Job = scope.launch { rename(groupId, name) }

    /** Renames the group with [groupId] to [name] now; the number of groups renamed (0 or 1). */
    fun rename(groupId: Long, name: String): Int =
        appDb.performBlocking(false, true) { connection ->
            connection.prepare("update book_groups set groupName = ? where groupId = ?").use {
                it.bindText(1, name)
                it.bindLong(2, groupId)
                it.step()
            }
            connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
        }
}
