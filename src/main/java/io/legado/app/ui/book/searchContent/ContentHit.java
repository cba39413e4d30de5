// One hit of a search in a book's text: the chapter, the hit's offset in the chapter's text, the word searched and
// the text around it (what the result row shows).
package io.legado.app.ui.book.searchContent;

public final class ContentHit {
    public final int chapterIndex;
    public final String chapterTitle;
    public final int position;
    public final String query;
    public final String snippet;

    public ContentHit(int chapterIndex, String chapterTitle, int position, String query, String snippet) {
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
        this.position = position;
        this.query = query;
        this.snippet = snippet;
    }

    @Override
    public String toString() {
        return chapterTitle + ": " + snippet;
    }
}
