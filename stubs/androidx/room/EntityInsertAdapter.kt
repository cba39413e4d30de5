// Stand-in for Room's EntityInsertAdapter (Room's runtime is served only as an AAR): a subclass gives the INSERT statement (createQuery) and binds one entity to it (bind); the insert methods prepare it once and run it per entity.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteConnection

abstract class EntityInsertAdapter<T> {
    abstract fun createQuery(): String

    abstract fun bind(statement: SQLiteStatement, entity: T)

    private inline fun eachInserted(connection: SQLiteConnection, entities: Iterator<T?>, onInserted: (Long) -> Unit) {
        connection.prepare(createQuery()).use { statement ->
            for (entity in entities) {
                if (entity == null) continue
                bind(statement, entity)
                statement.step()
                statement.reset()
                onInserted(lastInsertedRowId(connection))
            }
        }
    }

    fun insert(connection: SQLiteConnection, entity: T?) {
        if (entity == null) return
        eachInserted(connection, listOf(entity).iterator()) { }
    }

    fun insert(connection: SQLiteConnection, entities: Array<out T?>?) {
        if (entities == null) return
        eachInserted(connection, entities.iterator()) { }
    }

    fun insert(connection: SQLiteConnection, entities: Iterable<T?>?) {
        if (entities == null) return
        eachInserted(connection, entities.iterator()) { }
    }

    /** The new row's id, or -1 when nothing was inserted (entity null, or the insert was ignored). */
    fun insertAndReturnId(connection: SQLiteConnection, entity: T?): Long {
        if (entity == null) return -1L
        var id = -1L
        eachInserted(connection, listOf(entity).iterator()) { id = it }
        return id
    }

    /** The new rows' ids in the order of the entities (null entities are skipped). */
    fun insertAndReturnIdsList(connection: SQLiteConnection, entities: Array<out T?>?): List<Long> {
        if (entities == null) return emptyList()
        val ids = ArrayList<Long>(entities.size)
        eachInserted(connection, entities.iterator()) { ids.add(it) }
        return ids
    }

    fun insertAndReturnIdsList(connection: SQLiteConnection, entities: Collection<T?>?): List<Long> {
        if (entities == null) return emptyList()
        val ids = ArrayList<Long>(entities.size)
        eachInserted(connection, entities.iterator()) { ids.add(it) }
        return ids
    }

    fun insertAndReturnIdsArray(connection: SQLiteConnection, entities: Array<out T?>?): LongArray =
        insertAndReturnIdsList(connection, entities).toLongArray()

    companion object {
        /** Row id of the calling thread's last insert on connection, -1 when it inserted nothing. */
        @JvmStatic
        fun lastInsertedRowId(connection: SQLiteConnection): Long {
            if (connection is AndroidSQLiteConnection) return connection.lastInsertRowId
            val changes = connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0) else 0L }
            if (changes == 0L) return -1L
            return connection.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }
        }
    }
}
