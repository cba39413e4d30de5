// A chapter as the reader holds it once loaded: its index in the book, its title and its text, and its pages once
// laid out for the page view's size and the reading style.
package io.legado.app.ui.book.read.page.entities;

import java.util.ArrayList;
import java.util.List;

import io.legado.app.data.entities.BookChapter;

public class TextChapter {
    public final int position;
    public final String title;
    private final String content;
    /** The chapter's entry of the table of contents, or null. */
    public BookChapter chapter;
    /** The pages, as last laid out (empty until then). */
    public final List<TextPage> pages = new ArrayList<>();
    /** How many chapters the book has. */
    public int chaptersSize;

    /** The review count of each paragraph (numbered from 1 among the non-blank ones), drawn after it. */
    public java.util.Map<Integer, Integer> reviewCounts = java.util.Collections.emptyMap();

    /** The non-blank paragraphs, trimmed, in the order they are laid out and numbered. */
    public List<String> getParagraphs() {
        List<String> paragraphs = new ArrayList<>();
        for (String paragraph : content.split("\n")) {
            if (!paragraph.trim().isEmpty()) paragraphs.add(paragraph.trim());
        }
        return paragraphs;
    }

    public TextChapter(int position, String title, String content) {
        this.position = position;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public BookChapter getChapter() {
        return chapter;
    }

    public int getPageSize() {
        return pages.size();
    }

    /** The page at index, or null when there is none. */
    public TextPage getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    public boolean isLastIndex(int index) {
        return index >= pages.size() - 1;
    }

    /** The page that shows the chapter offset charIndex. */
    public int getPageIndexByCharIndex(int charIndex) {
        for (int i = pages.size() - 1; i > 0; i--) {
            if (pages.get(i).getChapterPosition() <= charIndex) return i;
        }
        return 0;
    }

    /** The chapter offset at which page pageIndex starts. */
    public int getReadLength(int pageIndex) {
        TextPage page = getPage(pageIndex);
        return page != null ? page.getChapterPosition() : 0;
    }
}
