package app.export;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deletes by a source's key on the connection it is run with: kind 23 the book source with that
 * url, 29 the source's variables in the caches table (keys "v_" + key + "_...").
 */
public final class KeyDeleteBlock implements Function1<SQLiteConnection, Unit> {
    public final String key;
    public final int kind;

    public KeyDeleteBlock(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        String sql;
        switch (kind) {
            case 23:
                sql = "delete from book_sources where bookSourceUrl = ?";
                break;
            case 29:
                sql = "delete from caches where substr(`key`, 1, length('v_' || ?1 || '_')) = 'v_' || ?1 || '_'";
                break;
            default:
                throw new IllegalStateException("KeyDeleteBlock has no kind " + kind);
        }
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, key);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
