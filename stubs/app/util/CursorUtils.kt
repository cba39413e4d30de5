// Stand-in for Room's SQLiteStatementUtil.getColumnIndex called as app.util.CursorUtils.columnIndex (Room's schema readers merged into app.util.AppUtils): a result column's index by name, or -1.
package app.util

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteStatement

object CursorUtils {
    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int = SQLiteStatementUtil.getColumnIndex(statement, name)
}
