// Stand-in for Room's RoomDatabase (Room's runtime is served only as an AAR), working over android.database.sqlite; it is also the renamed database types u8.t_2, database/persistence/app.db.DatabaseHandle.
package androidx.room

/*
 * This is a small stand-in for Room's runtime, not Room. A subclass (the app's AppDatabase) gives a
 * Context, a database file name (null for an in-memory database) and the SQL statements that create
 * its tables; the file is opened through android.database.sqlite (so it runs under Robolectric) on
 * first use and the statements run once, then onCreate, when the file is new. There are no
 * migrations, no schema check and no generated code: DAOs write their own SQL and run it through
 * performBlocking, performSuspending, runInTransaction or withTransaction on the one shared connection
 * (androidx.sqlite.driver.AndroidSQLiteConnection), which android.database.sqlite locks and pools per
 * thread. Suspending work runs on Dispatchers.IO; a suspending transaction holds a thread of its own,
 * and database calls made inside it are sent back to that thread. Invalidation is simple: each write
 * statement marks the tables its SQL names, and once no transaction is open the observers of those
 * tables are told; createFlow emits a query's result at start and again after each such change.
 */

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteConnection
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

abstract class RoomDatabase @JvmOverloads constructor(
    context: Context?,
    name: String?,
    createStatements: List<String>,
    private val allowMainThreadQueries: Boolean = true
) : u8.t_2, database.DatabaseHandle, persistence.DatabaseHandle, app.db.DatabaseHandle {

    private val openHelper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            for (statement in createStatements) db.execSQL(statement)
            this@RoomDatabase.onCreate(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    /** Runs once, after the create statements, when the file is new (Room's Callback.onCreate). */
    protected open fun onCreate(db: SQLiteDatabase) {
    }

    @Volatile
    private var opened: SQLiteDatabase? = null

    @Volatile
    private var closed = false

    private val transactionIds = AtomicInteger()

    /** The connection every block is given. */
    val connection = AndroidSQLiteConnection(this)

    /** Who holds the database now, for reports (reader and writer leases). */
    @JvmField
    val connectionPool = w8.f_2()

    val invalidationTracker = InvalidationTracker(this)

    override val a: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val i: ThreadLocal<Int?> = ThreadLocal()

    /** The open database, opened (and created from the statements) on first use. */
    fun openDatabase(): SQLiteDatabase {
        opened?.let { return it }
        synchronized(this) {
            check(!closed) { "The database is closed" }
            return opened ?: openHelper.writableDatabase.also { opened = it }
        }
    }

    val isOpen: Boolean get() = !closed && opened?.isOpen == true

    fun inTransaction(): Boolean = opened?.inTransaction() == true

    fun close() {
        synchronized(this) {
            closed = true
            a.cancel()
            openHelper.close()
            opened = null
        }
    }

    override fun a() {
        if (!allowMainThreadQueries && Looper.getMainLooper()?.isCurrentThread == true) {
            throw IllegalStateException(
                "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
            )
        }
    }

    override fun e(): CoroutineScope = a

    override fun f(): InvalidationTracker = invalidationTracker

    /** Not Room's compatibility mode: all work goes through connections (o, performBlocking). */
    override fun j(): Boolean = false

    override fun k(): Boolean = inTransaction()

    override fun m(): Boolean = isOpen

    override suspend fun <R> o(isReadOnly: Boolean, block: suspend (u8.a0_2) -> R): R =
        onDatabaseThread { leased(isReadOnly) { block(connection) } }

    private inline fun <R> leased(isReadOnly: Boolean, body: () -> R): R {
        val pool = if (isReadOnly) connectionPool.a else connectionPool.b
        val holder = pool.acquire()
        try {
            return body()
        } finally {
            pool.release(holder)
        }
    }

    /** Runs body in a transaction on the calling thread; nested calls join the outer transaction. */
    private inline fun <R> transaction(type: u8.z_2, body: () -> R): R {
        val db = openDatabase()
        if (type == u8.z_2.EXCLUSIVE) db.beginTransaction() else db.beginTransactionNonExclusive()
        try {
            val result = body()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            if (!db.inTransaction()) invalidationTracker.refreshAsync()
        }
    }

    /**
     * Runs block with the connection on the calling thread: in a transaction when inTransaction
     * (DEFERRED for reads, IMMEDIATE for writes, both begun non-exclusively), else statement by
     * statement.
     */
    fun <R> performBlocking(isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R {
        a()
        return leased(isReadOnly) {
            if (inTransaction) {
                transaction(if (isReadOnly) u8.z_2.DEFERRED else u8.z_2.IMMEDIATE) { block(connection) }
            } else {
                block(connection)
            }
        }
    }

    /** performBlocking off the main thread: on Dispatchers.IO, or on the thread of the enclosing suspending transaction. */
    suspend fun <R> performSuspending(isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        onDatabaseThread { performBlocking(isReadOnly, inTransaction, block) }

    fun runInTransaction(body: Runnable) {
        performBlocking(false, true) { body.run() }
    }

    fun <V> runInTransaction(body: Callable<V>): V = performBlocking(false, true) { body.call() }

    private suspend fun <R> onDatabaseThread(block: suspend () -> R): R {
        val transaction = coroutineContext[u8.y_2.a]
        if (transaction != null && transaction.database === this) {
            return if (Thread.currentThread() === transaction.thread) block() else withContext(transaction.dispatcher) { block() }
        }
        return withContext(Dispatchers.IO) { block() }
    }

    /**
     * Runs block in a transaction held by a thread of its own for the whole block, suspending
     * included; the block's database calls are run on that thread. Inside another transaction of
     * this database it joins that one.
     */
    suspend fun <R> withTransaction(type: u8.z_2, block: suspend () -> R): R {
        val current = coroutineContext[u8.y_2.a]
        if (current != null && current.database === this) {
            return onDatabaseThread { leased(false) { transaction(type) { block() } } }
        }
        val id = transactionIds.incrementAndGet()
        val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "room-transaction-$id") }
        val dispatcher = executor.asCoroutineDispatcher()
        try {
            val thread = withContext(dispatcher) { Thread.currentThread() }
            val element = u8.y_2(this, id, thread, dispatcher)
            return withContext(dispatcher + element) {
                i.set(id)
                try {
                    leased(false) { transaction(type) { block() } }
                } finally {
                    i.remove()
                }
            }
        } finally {
            dispatcher.close()
        }
    }

    /**
     * A flow of block's result over the connection: once at start and again after each change of
     * the named tables (changes that come while a query runs give one more query, not several).
     * Unknown table names fail with IllegalArgumentException when collected.
     */
    fun <R> createFlow(tables: Array<String>, inTransaction: Boolean, block: (SQLiteConnection) -> R): Flow<R> =
        invalidationTracker.createFlow(*tables).conflate().map { performSuspending(true, inTransaction, block) }
}
