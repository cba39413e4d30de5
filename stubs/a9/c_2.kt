// Stand-in for the suspend block of Room's DBUtil.performBlocking under its renamed name a9.c_2: runs the callback with the database's connection, in a transaction when asked (the work is in the androidx.room.RoomDatabase stand-in).
package a9

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class c_2(
    completion: Continuation<*>?,
    private val db: u8.t_2,
    private val callback: (Any?) -> Any?,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (db as RoomDatabase).performBlocking(readOnly, inTransaction) { connection -> callback(connection) }
}
