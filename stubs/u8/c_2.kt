// Stand-in for Room's EntityInsertAdapter under its renamed name u8.c_2: a(statement, entity) is bind, b() is createQuery; e(connection, array) is insert, f(connection, array) insertAndReturnIdsList.
package u8

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class c_2 : EntityInsertAdapter<Any?>() {
    abstract fun a(statement: f9.c_2, entity: Any?)

    abstract fun b(): String

    override fun createQuery(): String = b()

    override fun bind(statement: SQLiteStatement, entity: Any?) = a(statement as f9.c_2, entity)

    fun e(connection: SQLiteConnection, entities: Array<out Any?>?) = insert(connection, entities)

    fun f(connection: SQLiteConnection, entities: Array<out Any?>?): List<Long> = insertAndReturnIdsList(connection, entities)
}
