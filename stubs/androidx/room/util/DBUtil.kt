// Stand-in for Room's DBUtil (Room's runtime is served only as an AAR): performBlocking and performSuspending run a block with the database's connection, in a transaction when asked; the work is in androidx.room.RoomDatabase.
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object DBUtil {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        db.performBlocking(isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        db.performSuspending(isReadOnly, inTransaction, block)
}
