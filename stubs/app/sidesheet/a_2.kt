// Stand-in for Room's DBUtil under its renamed name app.sidesheet.a_2: s is performBlocking(db, readOnly, inTransaction, block).
package app.sidesheet

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object a_2 {
    @JvmStatic
    fun <R> s(db: u8.t_2, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        (db as RoomDatabase).performBlocking(isReadOnly, inTransaction, block)
}
