package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;


/**
 * Reads the book sources on the connection it is run with: kind 24 whether two sources share a
 * customOrder (Boolean), 15 every source's list columns in customOrder (a List of BookSourcePart).
 */
public final class SourceQueryBlock implements Function1<SQLiteConnection, Object> {
    public final int kind;

    public SourceQueryBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 24: {
                SQLiteStatement statement = connection.prepare(
                        "select exists(select 1 from book_sources group by customOrder having count(*) > 1)");
                try {
                    return statement.step() && statement.getLong(0) != 0;
                } finally {
                    statement.close();
                }
            }
            case 15:
                return BookSourceDao.readParts(connection);
            default:
                throw new IllegalStateException("SourceQueryBlock has no kind " + kind);
        }
    }
}
