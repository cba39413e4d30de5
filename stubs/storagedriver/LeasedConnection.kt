// Stand-in for Room's pooled (driver) connection as called by the name storagedriver.LeasedConnection: rawConnection() is w8.t_2's c(). The runtime's connection implements it.
package storagedriver

import androidx.sqlite.SQLiteConnection

interface LeasedConnection : w8.t_2 {
    fun rawConnection(): SQLiteConnection = c()
}
