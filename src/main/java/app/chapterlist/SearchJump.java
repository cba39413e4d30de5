// A pending jump of the reader to a search word: the word and the chapter position at which it was asked for (the
// jump is dropped once the reader has moved elsewhere).
package app.chapterlist;

public final class SearchJump {
    public final String query;
    public final int position;

    public SearchJump(String query, int position) {
        this.query = query;
        this.position = position;
    }
}
