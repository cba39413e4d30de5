// Stand-in for Room's SQLiteConnectionUtil.getTotalChangedRows under its renamed name app.rows.RowCounter: the rows changed by the connection's last INSERT, UPDATE or DELETE (SQLite's changes()).
package app.rows

import androidx.sqlite.SQLiteConnection

object RowCounter {
    @JvmStatic
    fun totalChangedRows(connection: SQLiteConnection): Int =
        connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
}
