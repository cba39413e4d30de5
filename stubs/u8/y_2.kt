// Stand-in for Room's TransactionElement under its renamed name u8.y_2: the coroutine-context element that marks a coroutine running inside a suspending transaction; its key is y_2.a.
package u8

import androidx.room.RoomDatabase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class y_2(
    @JvmField val database: RoomDatabase,
    /** The transaction's id, also put in the database's thread-local i on the transaction thread. */
    @JvmField val id: Int,
    /** The thread the transaction holds. */
    @JvmField val thread: Thread,
    /** Runs work on that thread. */
    @JvmField val dispatcher: CoroutineDispatcher
) : AbstractCoroutineContextElement(a) {
    companion object a : CoroutineContext.Key<y_2>
}
