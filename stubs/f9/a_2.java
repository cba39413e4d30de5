// Stand-in for androidx.sqlite's SQLiteConnection under its renamed name f9.a_2: F is prepare. The runtime's connection (androidx.sqlite.driver.AndroidSQLiteConnection) implements it.
package f9;

import androidx.sqlite.SQLiteConnection;

public interface a_2 extends SQLiteConnection {
    /** prepare(sql); the runtime's statements are all f9.c_2. */
    default c_2 F(String sql) {
        return (c_2) prepare(sql);
    }
}
