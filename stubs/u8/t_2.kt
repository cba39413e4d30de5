// Stand-in for Room's RoomDatabase under its renamed name u8.t_2, as an interface so that one database object is both this and androidx.room.RoomDatabase (which implements it and does the work).
package u8

import androidx.room.InvalidationTracker
import kotlinx.coroutines.CoroutineScope

interface t_2 {
    /** The database's own coroutine scope (Room's coroutineScope). */
    val a: CoroutineScope

    /** Per thread: the id of the suspending transaction running on it, or null (Room's suspendingTransactionId). */
    val i: ThreadLocal<Int?>

    /** assertNotMainThread: throws on the main thread unless the database allows main-thread queries. */
    fun a()

    /** The scope that queries run in (getCoroutineScope). */
    fun e(): CoroutineScope

    /** The invalidation tracker (getInvalidationTracker). */
    fun f(): InvalidationTracker

    /** inCompatibilityMode: true, the database runs over android.database.sqlite. */
    fun j(): Boolean

    /** inTransaction: whether the calling thread is inside a transaction of this database. */
    fun k(): Boolean

    /** isOpen. */
    fun m(): Boolean

    /** useConnection: runs block with a connection (a transactor), off the main thread unless already in one of this database's transactions. */
    suspend fun <R> o(isReadOnly: Boolean, block: suspend (a0_2) -> R): R
}
