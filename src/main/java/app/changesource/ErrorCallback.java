package app.changesource;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import logging.LogEntry;

/**
 * Search filters of the MCP tools, by kind: 8 keeps the app-log entries whose message (or label) holds the
 * lower-cased search text; 9 keeps the explore-container rows whose title, source or group holds it. A null
 * search keeps everything.
 */
public final class ErrorCallback implements Function1<Object, Boolean> {
    public final String search;
    public final int kind;

    public ErrorCallback(String search, int kind) {
        this.search = search;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        if (search == null) return true;
        if (kind == 8) {
            LogEntry entry = (LogEntry) item;
            return contains(entry.message) || contains(entry.label);
        }
        Map<?, ?> row = (Map<?, ?>) item;
        return contains(row.get("title")) || contains(row.get("sourceName")) || contains(row.get("sourceUrl"))
                || contains(row.get("groupName"));
    }

    private boolean contains(Object text) {
        return text != null && text.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }
}
