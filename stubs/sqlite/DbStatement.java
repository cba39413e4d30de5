// Stand-in for androidx.sqlite's SQLiteStatement as called by the name sqlite.DbStatement. The runtime's statement (androidx.sqlite.driver.AndroidSQLiteStatement) implements it.
package sqlite;

public interface DbStatement extends f9.c_2 {
}
