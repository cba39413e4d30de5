// Stand-in for androidx.sqlite's SQLiteConnection as called by the name sqlite.DbConnection: prepare gives a DbStatement. The runtime's connection (androidx.sqlite.driver.AndroidSQLiteConnection) implements it.
package sqlite;

public interface DbConnection extends f9.a_2 {
    @Override
    DbStatement prepare(String sql);
}
