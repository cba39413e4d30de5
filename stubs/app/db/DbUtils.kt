// Stand-in for Room's DBUtil called as app.db.DbUtils: performBlocking(db, readOnly, inTransaction, block).
package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object DbUtils {
    @JvmStatic
    fun <R> performBlocking(db: u8.t_2, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        (db as RoomDatabase).performBlocking(isReadOnly, inTransaction, block)
}
