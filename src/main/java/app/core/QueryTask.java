package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.RssSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A read query with no argument, run with a connection by RssSourceDao through performBlocking.
 * Kind 23 lists every RSS source ordered by sourceUrl.
 */
public final class QueryTask implements Function1 {
    public final int kind;

    public QueryTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 23) {
            throw new IllegalStateException("QueryTask has no kind " + kind);
        }
        SQLiteStatement query = ((SQLiteConnection) connection).prepare(
                "SELECT `sourceUrl`, `sortUrl`, `enabled` FROM `rssSources` ORDER BY `sourceUrl`");
        try {
            List<RssSource> sources = new ArrayList<>();
            while (query.step()) {
                sources.add(readRssSource(query));
            }
            return sources;
        } finally {
            query.close();
        }
    }

    /** One rssSources row selected as sourceUrl, sortUrl, enabled. */
    static RssSource readRssSource(SQLiteStatement row) {
        return new RssSource(row.getText(0), row.isNull(1) ? null : row.getText(1), row.getLong(2) != 0);
    }
}
