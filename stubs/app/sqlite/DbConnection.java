// Stand-in for androidx.sqlite's SQLiteConnection as called by the name app.sqlite.DbConnection. The runtime's connection (androidx.sqlite.driver.AndroidSQLiteConnection) implements it.
package app.sqlite;

public interface DbConnection extends f9.a_2 {
}
