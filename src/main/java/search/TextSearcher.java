// Finds a search word in a chapter's text for the reader's search jump.
package search;

import app.reader.text.TextAnchor;

public final class TextSearcher {
    private TextSearcher() {
    }

    /**
     * The occurrence of query that starts at or after from; if there is none, the last one that starts before
     * before. Null when the text holds no occurrence at all (or query is empty).
     */
    public static TextAnchor find(int from, int before, String content, String query) {
        if (query.isEmpty() || content == null) return null;
        int at = content.indexOf(query, Math.max(0, from));
        if (at < 0) {
            at = content.lastIndexOf(query, Math.max(0, before - 1));
            if (at < 0 || at >= before) return null;
        }
        return new TextAnchor(at, at + query.length());
    }
}
