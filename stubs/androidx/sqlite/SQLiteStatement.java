// Stand-in for androidx.sqlite's SQLiteStatement (androidx.sqlite is served only as an AAR): bind parameters (from 1), step through rows, read columns (from 0). The working class is androidx.sqlite.driver.AndroidSQLiteStatement.
package androidx.sqlite;

public interface SQLiteStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindNull(int index);

    byte[] getBlob(int index);

    double getDouble(int index);

    long getLong(int index);

    /** The column as text; a NULL cell reads as null. */
    String getText(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    /** Runs the statement or moves to its next row; false once there is no (further) row. */
    boolean step();

    /** Lets the statement run again from the start, keeping its bindings. */
    void reset();

    void clearBindings();

    @Override
    void close();
}
