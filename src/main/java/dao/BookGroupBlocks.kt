// The book-group blocks that app/legado/tasks/ExploreTask 3 (a new book group) runs on the database
// (app.sidesheet.a_2.s, Room's performBlocking).
package dao

import androidx.sqlite.SQLiteConnection
import app.core.ActionCallbackWrapper
import app.core.BookCacheTask
import io.legado.app.data.entities.BookGroup

/** Kind 6: the ids of the user's groups (single bits) or'ed together; kind 4: the highest group order. */
class BookGroupQuery(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            6 -> "SELECT ifnull(sum(`groupId`), 0) FROM `book_groups` WHERE `groupId` > 0"
            4 -> "SELECT ifnull(max(`order`), 0) FROM `book_groups`"
            else -> throw IllegalStateException("BookGroupQuery has no query of kind $kind")
        }
        connection.prepare(sql).use {
            it.step()
            return if (kind == 6) it.getLong(0) else it.getLong(0).toInt()
        }
    }
}

/** A group id newly taken: the books that still carry its bit (from a group deleted before) lose it. */
class GroupInsertCallback(private val groupId: Long, @Suppress("unused") private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        connection.prepare("UPDATE `books` SET `group` = `group` & ~? WHERE `group` & ? != 0").use {
            it.bindLong(1, groupId)
            it.bindLong(2, groupId)
            it.step()
        }
        return Unit
    }
}

/** Saves [groups] through the insert adapter of [kind] (2, the book groups'). */
class GroupSaveCallback(
    @Suppress("unused") private val dao: ActionCallbackWrapper,
    private val groups: Array<BookGroup>,
    private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        BookCacheTask(kind).insertAll(connection, groups as Array<Any?>)
        return Unit
    }
}
