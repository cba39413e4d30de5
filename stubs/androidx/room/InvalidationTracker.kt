// Stand-in for Room's InvalidationTracker (Room's runtime is served only as an AAR): observers of tables, told after writes name those tables; createFlow gives the changes as a flow. The work is in u8.i_2 (field b); b() is syncTriggers, e/f the hooks around a refresh.
package androidx.room

import dbutil.databaseContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import storage.TableChangeCollector

class InvalidationTracker internal constructor(database: RoomDatabase) {

    /** The implementation: table ids, observers and the changes not yet reported. */
    @JvmField
    val b: u8.i_2 = u8.i_2(database)

    /** Runs before a refresh hands changes to observers (Room keeps its auto-closer open here; this stand-in has none). */
    @JvmField
    val e: () -> Unit = {}

    /** Runs after a refresh. */
    @JvmField
    val f: () -> Unit = {}

    /** An observer of some tables; onInvalidated gets the names of those among them that changed. */
    abstract class Observer(@JvmField val tables: Array<String>) {
        constructor(firstTable: String, vararg rest: String) : this(arrayOf(firstTable, *rest))

        abstract fun onInvalidated(tables: Set<String>)

        /** onInvalidated under its renamed name. */
        @Suppress("UNCHECKED_CAST")
        fun a(tables: Set<*>) = onInvalidated(tables as Set<String>)
    }

    /** syncTriggers: reads the table list again so tables made since are known. */
    fun b() = b.syncTables()

    fun addObserver(observer: Observer) = b.addObserver(observer)

    fun removeObserver(observer: Observer) = b.removeObserver(observer)

    /** Marks tables changed from a write statement's SQL (the tables it names). */
    fun markChanged(sql: String) = b.markChanged(sql)

    /** Tells the observers of the changes collected since the last refresh. */
    fun refreshAsync() = b.c(e, f)

    /** Marks the named tables changed and tells their observers now. */
    fun notifyObserversByTableNames(vararg tables: String) {
        b.markChanged(arrayOf(*tables))
        refreshAsync()
    }

    /**
     * A flow of changed table names among [tables]: the whole set first when [emitInitialState],
     * then the names changed by each refresh. Unknown table names fail at collection.
     */
    fun createFlow(vararg tables: String, emitInitialState: Boolean = true): Flow<Set<String>> = flow {
        val names = arrayOf(*tables)
        val ids = b.resolve(names)
        if (b.observedTables.addObserver(ids)) {
            withContext(databaseContext(b.database)) { b.syncTriggers() }
        }
        try {
            b.versionFlow.collect(TableChangeCollector(Ref.ObjectRef(), emitInitialState, this, names, ids))
        } finally {
            b.observedTables.removeObserver(ids)
        }
    }
}
