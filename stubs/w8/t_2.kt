// Stand-in for Room's pooled (driver) connection under its renamed name w8.t_2: c() hands out the raw SQLiteConnection behind it. The runtime's connection (androidx.sqlite.driver.AndroidSQLiteConnection) implements it.
package w8

import androidx.sqlite.SQLiteConnection

interface t_2 {
    fun c(): SQLiteConnection
}
