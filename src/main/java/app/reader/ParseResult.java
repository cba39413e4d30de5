package app.reader;

import java.util.List;

/** One loaded page of the comment sheet: its items and, for sources paged by cursor, the next page's cursor. */
public final class ParseResult {
    public final List items;
    public final String nextToken;
    public final boolean hasCursor;

    public ParseResult(List items, String nextToken, boolean hasCursor) {
        this.items = items;
        this.nextToken = nextToken;
        this.hasCursor = hasCursor;
    }
}
