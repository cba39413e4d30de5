package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A read query taking one text argument, run with a connection by RssSourceDao through
 * performBlocking. Kind 11 finds the RSS source whose sourceUrl is the value, or null.
 */
public final class StringQueryTask implements Function1 {
    public final String value;
    public final int kind;

    public StringQueryTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 11) {
            throw new IllegalStateException("StringQueryTask has no kind " + kind);
        }
        SQLiteStatement query = ((SQLiteConnection) connection).prepare(
                "SELECT `sourceUrl`, `sortUrl`, `enabled`, `sourceName`, `ruleArticles`, `ruleNextPage`, `ruleTitle`, `rulePubDate`, `ruleDescription`, `ruleImage`, `ruleLink`, `ruleContent`, `variable` FROM `rssSources` WHERE `sourceUrl` = ?");
        try {
            query.bindText(1, value);
            return query.step() ? QueryTask.readRssSource(query) : null;
        } finally {
            query.close();
        }
    }
}
