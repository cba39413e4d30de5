// Stand-in for androidx.sqlite's connection over android.database.sqlite (androidx.sqlite-framework is served only as an AAR), joined with Room's pooled connection and transactor. It is also every renamed connection type the app calls: f9.a_2, f9.ScopeReceiver, sqlite/scope/scopes.ScopeReceiver, sqlite.DbConnection, app.sqlite.DbConnection, u8.a0_2 (Transactor), w8.t_2 and storagedriver.LeasedConnection (pooled connection), storage.ConnectionHandle.
package androidx.sqlite.driver

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The connection of one [RoomDatabase]. android.database.sqlite pools and locks the real SQLite
 * connections itself, per thread, so this object holds no state of its own besides each thread's
 * results of its last write (row id, changed rows) and is shared.
 */
class AndroidSQLiteConnection internal constructor(
    @JvmField val database: RoomDatabase
) : SQLiteConnection,
    f9.a_2,
    f9.ScopeReceiver,
    sqlite.ScopeReceiver,
    scope.ScopeReceiver,
    scopes.ScopeReceiver,
    sqlite.DbConnection,
    app.sqlite.DbConnection,
    u8.a0_2,
    storage.ConnectionHandle,
    w8.t_2,
    storagedriver.LeasedConnection {

    private val insertedRowIds = ThreadLocal<Long>()
    private val changedRows = ThreadLocal<Int>()

    /** Row id given by the last INSERT this thread ran through this connection (-1 when it inserted nothing). */
    var lastInsertRowId: Long
        get() = insertedRowIds.get() ?: -1L
        internal set(value) = insertedRowIds.set(value)

    /** Rows changed by the last INSERT, UPDATE or DELETE this thread ran through this connection. */
    var lastChanges: Int
        get() = changedRows.get() ?: 0
        internal set(value) = changedRows.set(value)

    val sqlite: SQLiteDatabase get() = database.openDatabase()

    override fun prepare(sql: String): AndroidSQLiteStatement = AndroidSQLiteStatement(this, sql)

    /** Called by a statement after it wrote: the tables named in its SQL are marked changed. */
    internal fun afterWrite(sql: String) {
        database.invalidationTracker.markChanged(sql)
        if (!sqlite.inTransaction()) {
            database.invalidationTracker.refreshAsync()
        }
    }

    /** The connection belongs to its database, which closes it; closing it here does nothing. */
    override fun close() {
    }

    override fun b(): Boolean = database.inTransaction()

    override suspend fun <R> d(type: u8.z_2, block: suspend (u8.a0_2) -> R): R =
        database.withTransaction(type) { block(this) }

    override fun c(): SQLiteConnection = this
}
