// Stand-in for the renamed merged class p9.a_2: g is Room's createFlow(db, tables, block) (a query re-run after each change of the tables); d and z are Kotlin's SetsKt build(builder) and plus(set, elements).
package p9

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import java.util.Collections
import kotlinx.coroutines.flow.Flow

object a_2 {
    /** block's result over the connection, at start and again after each change of the tables. */
    @JvmStatic
    fun <R> g(db: u8.t_2, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        (db as RoomDatabase).createFlow(tables, false, block)

    /** The finished set of a set builder, read-only. */
    @JvmStatic
    fun <E> d(builder: MutableSet<E>): Set<E> = Collections.unmodifiableSet(builder)

    /** set followed by elements, without repeats, in order. */
    @JvmStatic
    fun <T> z(set: Set<T>, elements: Iterable<T>): LinkedHashSet<T> {
        val result = LinkedHashSet<T>(set)
        result.addAll(elements)
        return result
    }
}
