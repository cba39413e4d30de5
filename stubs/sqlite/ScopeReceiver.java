// Stand-in for androidx.sqlite's SQLiteConnection as called by the name sqlite.ScopeReceiver (the connection a DAO block receives). The runtime's connection (androidx.sqlite.driver.AndroidSQLiteConnection) implements it.
package sqlite;

public interface ScopeReceiver extends f9.a_2 {
}
