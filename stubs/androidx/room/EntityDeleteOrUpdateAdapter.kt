// Stand-in for Room's EntityDeleteOrUpdateAdapter (Room's runtime is served only as an AAR): a subclass gives the DELETE or UPDATE statement (createQuery) and binds one entity to it (bind); handle runs it per entity and counts the rows changed. d is handleMultiple(array) under its renamed name.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteConnection

abstract class EntityDeleteOrUpdateAdapter<T> {
    abstract fun createQuery(): String

    abstract fun bind(statement: SQLiteStatement, entity: T)

    private fun handleAll(connection: SQLiteConnection, entities: Iterator<T?>): Int {
        var total = 0
        connection.prepare(createQuery()).use { statement ->
            for (entity in entities) {
                if (entity == null) continue
                bind(statement, entity)
                statement.step()
                statement.reset()
                total += changedRows(connection)
            }
        }
        return total
    }

    fun handle(connection: SQLiteConnection, entity: T?): Int {
        if (entity == null) return 0
        return handleAll(connection, listOf(entity).iterator())
    }

    fun handleMultiple(connection: SQLiteConnection, entities: Array<out T?>?): Int {
        if (entities == null) return 0
        return handleAll(connection, entities.iterator())
    }

    fun handleMultiple(connection: SQLiteConnection, entities: Iterable<T?>?): Int {
        if (entities == null) return 0
        return handleAll(connection, entities.iterator())
    }

    fun d(connection: SQLiteConnection, entities: Array<out T?>?): Int = handleMultiple(connection, entities)

    private fun changedRows(connection: SQLiteConnection): Int {
        if (connection is AndroidSQLiteConnection) return connection.lastChanges
        return connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }
}
