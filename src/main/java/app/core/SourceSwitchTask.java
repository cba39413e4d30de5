package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets one switch of the book source with the given bookSourceUrl on the connection it is run
 * with: kind 0 enabled, any other kind enabledExplore. Returns Unit.
 */
public final class SourceSwitchTask implements Function1<SQLiteConnection, Unit> {
    public final int kind;
    public final String bookSourceUrl;
    public final boolean value;

    public SourceSwitchTask(int kind, String bookSourceUrl, boolean value) {
        this.kind = kind;
        this.bookSourceUrl = bookSourceUrl;
        this.value = value;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        String sql = this.kind == 0
                ? "update book_sources set enabled = ? where bookSourceUrl = ?"
                : "update book_sources set enabledExplore = ? where bookSourceUrl = ?";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, this.value ? 1L : 0L);
            statement.bindText(2, this.bookSourceUrl);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
