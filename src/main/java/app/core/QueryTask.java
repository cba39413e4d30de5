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
                "SELECT `sourceUrl`, `sortUrl`, `enabled`, `sourceName`, `ruleArticles`, `ruleNextPage`, `ruleTitle`, `rulePubDate`, `ruleDescription`, `ruleImage`, `ruleLink`, `ruleContent`, `variable` FROM `rssSources` ORDER BY `sourceUrl`");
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

    /** One rssSources row selected as sourceUrl, sortUrl, enabled, sourceName, the rules and variable. */
    static RssSource readRssSource(SQLiteStatement row) {
        String[] rules = new String[10];
        for (int i = 0; i < 10; i++) rules[i] = row.isNull(i + 3) ? null : row.getText(i + 3);
        return new RssSource(row.getText(0), row.isNull(1) ? null : row.getText(1), row.getLong(2) != 0, rules[0],
                rules[1], rules[2], rules[3], rules[4], rules[5], rules[6], rules[7], rules[8], rules[9]);
    }
}
