package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Works on an RSS source's rows by its url, on the connection it is run with: kind 13 deletes the
 * source, 10 its articles, 12 turns the source off.
 */
public final class RssKeyBlock implements Function1<SQLiteConnection, Unit> {
    public final String key;
    public final int kind;

    public RssKeyBlock(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        String sql;
        switch (kind) {
            case 13:
                sql = "delete from rssSources where sourceUrl = ?";
                break;
            case 10:
                sql = "delete from rssArticles where origin = ?";
                break;
            case 12:
                sql = "update rssSources set enabled = 0 where sourceUrl = ?";
                break;
            default:
                throw new IllegalStateException("RssKeyBlock has no kind " + kind);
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
