package app.ui.group

import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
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

    /** The add task started by the dialog's name prompt while it runs, or null. */
    @JvmField
    var addTask: jobs.CoroutineTask? = null

    /** Told on the main thread when an add ends: the number of groups added (0: the name is taken). */
    @JvmField
    var onGroupAdded: ((Int) -> Unit)? = null

    /** Told on the main thread when an add has ended, whether it worked or failed. */
    @JvmField
    var onAddFinished: (() -> Unit)? = null

    /** Adds a group named [name] under a new id. */
    fun addGroup(name: String): Job = scope.launch { insertGroup(0, name) }

    /** Renames the group named [oldName] to [newName]. */
    fun renameGroup(oldName: String, newName: String): Job = scope.launch {
        appDb.performBlocking(false, true) { connection ->
            connection.prepare("update book_groups set groupName = ? where groupName = ?").use {
                it.bindText(1, newName)
                it.bindText(2, oldName)
                it.step()
            }
        }
    }

    /**
     * Adds a group named [name] now, with id [groupId] when it is positive and free, else the lowest free power
     * of two (the shelf's group ids are bits); the last in order. The number of groups added: 0 when a group
     * already has that name.
     */
    fun insertGroup(groupId: Long, name: String): Int =
        appDb.performBlocking(false, true) { connection ->
            val taken = HashSet<Long>()
            var nameTaken = false
            var maxOrder = 0
            connection.prepare("select groupId, groupName, `order` from book_groups").use {
                while (it.step()) {
                    taken.add(it.getLong(0))
                    if (it.getText(1) == name) nameTaken = true
                    maxOrder = maxOf(maxOrder, it.getLong(2).toInt())
                }
            }
            if (nameTaken) return@performBlocking 0
            var id = groupId
            if (id <= 0 || id in taken) {
                id = 1
                while (id in taken && id > 0) id = id shl 1
                if (id <= 0) return@performBlocking 0
            }
            connection.prepare("insert into book_groups (groupId, groupName, `order`) values (?, ?, ?)").use {
                it.bindLong(1, id)
                it.bindText(2, name)
                it.bindLong(3, (maxOrder + 1).toLong())
                it.step()
            }
            1
        }

    /** Stops the work started here that is still running. */
    fun cancelWork() = scope.coroutineContext.cancelChildren()
}
