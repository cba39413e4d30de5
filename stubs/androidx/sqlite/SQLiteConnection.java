// Stand-in for androidx.sqlite's SQLiteConnection (androidx.sqlite is served only as an AAR): a database connection that prepares statements. The working class is androidx.sqlite.driver.AndroidSQLiteConnection.
package androidx.sqlite;

public interface SQLiteConnection extends AutoCloseable {
    /** Compiles sql into a statement; parameters are bound on the statement, indexes from 1. */
    SQLiteStatement prepare(String sql);

    @Override
    void close();
}
