// Stand-in for Room's SQLiteStatementUtil (Room's runtime is served only as an AAR): finds a result column by name.
package androidx.room.util

import androidx.sqlite.SQLiteStatement

object SQLiteStatementUtil {
    /** The index of the column called name (also `name`, or table.name), or -1. */
    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int {
        val count = statement.getColumnCount()
        for (index in 0 until count) if (statement.getColumnName(index) == name) return index
        val quoted = "`$name`"
        for (index in 0 until count) if (statement.getColumnName(index) == quoted) return index
        val suffix = ".$name"
        for (index in 0 until count) {
            val column = statement.getColumnName(index)
            if (column.endsWith(suffix) || column.endsWith("$suffix`")) return index
        }
        return -1
    }

    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int {
        val index = getColumnIndex(statement, name)
        if (index >= 0) return index
        val columns = (0 until statement.getColumnCount()).joinToString(prefix = "[", postfix = "]") { statement.getColumnName(it) }
        throw IllegalArgumentException("Column '$name' does not exist. Available columns: $columns")
    }
}
