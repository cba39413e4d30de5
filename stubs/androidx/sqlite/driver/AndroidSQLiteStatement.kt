// Stand-in for androidx.sqlite's statement over android.database.sqlite (androidx.sqlite-framework is served only as an AAR). It is also every renamed statement type the app calls: f9.c_2, f9.RowCursor, sqlite.DbStatement.
package androidx.sqlite.driver

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import androidx.sqlite.SQLiteStatement

/**
 * One prepared statement. Values bound here are kept by index and handed to the platform
 * statement with their own types when the statement runs. A statement that returns rows (SELECT,
 * PRAGMA, WITH, VALUES, EXPLAIN) reads them through a cursor opened at the first step or column
 * lookup; any other statement runs whole at its first step, which returns false, and then tells
 * the database which tables it may have written.
 */
class AndroidSQLiteStatement internal constructor(
    private val connection: AndroidSQLiteConnection,
    private val sql: String
) : SQLiteStatement, f9.c_2, f9.RowCursor, sqlite.DbStatement {

    private val returnsRows: Boolean
    private val bindings = HashMap<Int, Any?>()
    private var cursor: Cursor? = null
    private var program: android.database.sqlite.SQLiteStatement? = null
    private var executed = false
    private var closed = false

    init {
        val type = DatabaseUtils.getSqlStatementType(sql)
        val head = sql.trimStart().take(7).uppercase()
        returnsRows = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA ||
            (type == DatabaseUtils.STATEMENT_OTHER &&
                (head.startsWith("WITH") || head.startsWith("VALUES") || head.startsWith("EXPLAIN")))
    }

    private val database: SQLiteDatabase get() = connection.sqlite

    private fun bind(index: Int, value: Any?) {
        check(!closed) { "Statement is closed" }
        require(index >= 1) { "Bind index starts at 1: $index" }
        bindings[index] = value
        // A query already opened with the old values runs again with the new ones.
        closeCursor()
        executed = false
    }

    override fun bindBlob(index: Int, value: ByteArray) = bind(index, value)

    override fun bindDouble(index: Int, value: Double) = bind(index, value)

    override fun bindLong(index: Int, value: Long) = bind(index, value)

    override fun bindText(index: Int, value: String) = bind(index, value)

    override fun bindNull(index: Int) = bind(index, null)

    private fun applyBindings(target: SQLiteProgram) {
        target.clearBindings()
        for ((index, value) in bindings) {
            when (value) {
                null -> target.bindNull(index)
                is Long -> target.bindLong(index, value)
                is Double -> target.bindDouble(index, value)
                is String -> target.bindString(index, value)
                is ByteArray -> target.bindBlob(index, value)
            }
        }
    }

    private fun openCursor(): Cursor {
        check(!closed) { "Statement is closed" }
        cursor?.let { return it }
        val factory = SQLiteDatabase.CursorFactory { _, driver, editTable, query ->
            applyBindings(query)
            SQLiteCursor(driver, editTable, query)
        }
        val opened = database.rawQueryWithFactory(factory, sql, null, "")
        cursor = opened
        return opened
    }

    private fun closeCursor() {
        cursor?.close()
        cursor = null
    }

    override fun step(): Boolean {
        check(!closed) { "Statement is closed" }
        if (returnsRows) {
            return openCursor().moveToNext()
        }
        if (executed) return false
        val statement = program ?: database.compileStatement(sql).also { program = it }
        applyBindings(statement)
        when (DatabaseUtils.getSqlStatementType(sql)) {
            DatabaseUtils.STATEMENT_UPDATE -> {
                val verb = sql.trimStart().take(7).uppercase()
                if (verb.startsWith("INSERT") || verb.startsWith("REPLACE")) {
                    connection.lastInsertRowId = statement.executeInsert()
                    connection.lastChanges = if (connection.lastInsertRowId == -1L) 0 else 1
                } else {
                    connection.lastChanges = statement.executeUpdateDelete()
                }
            }
            else -> statement.execute()
        }
        executed = true
        connection.afterWrite(sql)
        return false
    }

    private fun row(): Cursor {
        val current = cursor
        check(current != null && !current.isBeforeFirst && !current.isAfterLast) { "No row: call step() first" }
        return current
    }

    override fun getBlob(index: Int): ByteArray? = row().getBlob(index)

    override fun getDouble(index: Int): Double = row().getDouble(index)

    override fun getLong(index: Int): Long = row().getLong(index)

    override fun getText(index: Int): String? = row().getString(index)

    override fun isNull(index: Int): Boolean = row().isNull(index)

    override fun getColumnCount(): Int = if (returnsRows) openCursor().columnCount else 0

    override fun getColumnName(index: Int): String {
        check(returnsRows) { "The statement returns no columns" }
        return openCursor().getColumnName(index)
    }

    override fun reset() {
        closeCursor()
        executed = false
    }

    override fun clearBindings() {
        bindings.clear()
        closeCursor()
    }

    override fun close() {
        if (closed) return
        closeCursor()
        program?.close()
        program = null
        closed = true
    }
}
