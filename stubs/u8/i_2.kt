// Stand-in for Room's invalidation-tracker implementation under its renamed name u8.i_2: a is the database, c the observers (each wrapped in a u8.n_2), d the lock over c; c(onScheduled, onCompleted) is refreshInvalidationAsync; its observers are told through app.about.ActionDispatcher case 15.
package u8

import androidx.room.InvalidationTracker
import androidx.room.ObservedTableStates
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import storage.TableChangeTracker
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.concurrent.withLock

/**
 * Knows the database's tables (read from sqlite_master, each given a lasting id), collects the
 * ids of tables that writes named in their SQL, and on refresh counts a new version for each of
 * them (versionFlow, which flows watch) and hands each observer the names of its tables among
 * them. A write inside a transaction is reported once the outermost transaction ends; a
 * rolled-back write is reported too, which only makes observers read again.
 */
class i_2(@JvmField val a: RoomDatabase) : TableChangeTracker {
    @JvmField
    val c: MutableMap<InvalidationTracker.Observer, n_2> = LinkedHashMap()

    @JvmField
    val d = ReentrantLock()

    private val tableIds = LinkedHashMap<String, Int>()
    private val tablePatterns = LinkedHashMap<Int, Pattern>()
    @Volatile
    private var tablesLoaded = false
    private var nextId = 0
    private val pending = LinkedHashSet<Int>()
    private val versions = MutableStateFlow(IntArray(0))

    override val observedTables = ObservedTableStates()

    override val database: RoomDatabase get() = a

    override val versionFlow: Flow<IntArray> get() = versions

    override suspend fun syncTriggers() = syncTables()

    /** Reads the table list again (syncTriggers): tables created since get ids, dropped ones are forgotten. */
    fun syncTables() {
        // The database is read without holding this tracker's lock, so a writer waiting for the
        // lock never blocks a reader that waits for the writer's transaction.
        val names = ArrayList<String>()
        a.openDatabase().rawQuery("select name from sqlite_master where type = 'table'", null).use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0)
                if (!name.startsWith("sqlite_") && name != "android_metadata") names.add(name.lowercase(Locale.ROOT))
            }
        }
        synchronized(this) {
            tableIds.keys.retainAll(names.toSet())
            tablePatterns.keys.retainAll(tableIds.values.toSet())
            for (name in names) {
                val id = tableIds.getOrPut(name) { nextId++ }
                tablePatterns.getOrPut(id) {
                    Pattern.compile("(?<![A-Za-z0-9_$])" + Pattern.quote(name) + "(?![A-Za-z0-9_$])", Pattern.CASE_INSENSITIVE)
                }
            }
            tablesLoaded = true
        }
    }

    /** The id of each table name; throws IllegalArgumentException for a name the database lacks. */
    fun resolve(tables: Array<String>): IntArray {
        if (!tablesLoaded) syncTables()
        return IntArray(tables.size) { index ->
            val key = tables[index].lowercase(Locale.ROOT)
            synchronized(this) { tableIds[key] } ?: run {
                syncTables()
                synchronized(this) { tableIds[key] }
                    ?: throw IllegalArgumentException("There is no table with name ${tables[index]}")
            }
        }
    }

    /** Marks as changed every known table whose name appears as a word in a write statement's SQL. */
    fun markChanged(sql: String) {
        val head = sql.trimStart().take(6).uppercase(Locale.ROOT)
        if (head.startsWith("CREATE") || head.startsWith("DROP") || head.startsWith("ALTER")) {
            tablesLoaded = false
        }
        if (!tablesLoaded) syncTables()
        synchronized(this) {
            for ((id, pattern) in tablePatterns) {
                if (pattern.matcher(sql).find()) pending.add(id)
            }
        }
    }

    /** Marks the named tables changed, as a write to them would. */
    fun markChanged(tables: Array<String>) {
        val ids = resolve(tables)
        synchronized(this) { ids.forEach { pending.add(it) } }
    }

    fun addObserver(observer: InvalidationTracker.Observer) {
        val wrapper = n_2(observer, resolve(observer.tables), observer.tables)
        d.withLock { c.putIfAbsent(observer, wrapper) }
    }

    fun removeObserver(observer: InvalidationTracker.Observer) {
        d.withLock { c.remove(observer) }
    }

    /** Hands the changes collected so far to the observers, now, between the two hooks. */
    fun c(onScheduled: () -> Unit, onCompleted: () -> Unit) {
        onScheduled()
        try {
            val changed: Set<Int> = synchronized(this) {
                val copy = LinkedHashSet(pending)
                pending.clear()
                if (copy.isNotEmpty()) {
                    val next = versions.value.copyOf(maxOf(nextId, versions.value.size))
                    for (id in copy) next[id]++
                    versions.value = next
                }
                copy
            }
            if (changed.isNotEmpty()) notifyObservers(changed)
        } finally {
            onCompleted()
        }
    }

    /** Calls each observer whose tables are among changedIds, outside the lock. */
    fun notifyObservers(changedIds: Set<Int>) {
        // The calls run in app.about.ActionDispatcher case 15.
        app.about.ActionDispatcher(1, this, i_2::class.java, "notifyObservers", "notifyObservers(Ljava/util/Set;)V", 0, 15).invoke(changedIds)
    }
}
