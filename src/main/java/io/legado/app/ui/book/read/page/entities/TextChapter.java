// A chapter as the reader holds it once loaded: its index in the book, its title and its text.
package io.legado.app.ui.book.read.page.entities;

public class TextChapter {
    public final int position;
    public final String title;
    private final String content;

    public TextChapter(int position, String title, String content) {
        this.position = position;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
