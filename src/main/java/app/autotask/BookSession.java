// The book being read: the book, the loaded chapter and the reading position in it, the reading screen showing it;
// loading the content again and saving the progress to the bookshelf.
package app.autotask;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.entities.TextChapter;

public final class BookSession {
    public static final BookSession INSTANCE = new BookSession();

    /** The book being read, or null. */
    public static Book book;
    /** The chapter loaded for reading, or null while none is. */
    public static TextChapter curTextChapter;
    /** The reading position: a character offset in the current chapter's text. */
    public static int chapterPos;
    /** The reading screen, while one is open. */
    public static ReadBookActivity activity;

    private BookSession() {
    }

    /** A status message about the book (a loading error), or null for none. */
    public static String msg;

    /** Sets the status message; a changed message shows the current chapter again. */
    public static void updateMessage(String message) {
        if (java.util.Objects.equals(msg, message)) return;
        msg = message;
        loadContent(INSTANCE, false, 0);
    }

    /** The text of a loaded chapter, as the reader searches and shows it. */
    public static String getContent(TextChapter chapter) {
        String content = chapter.getContent();
        return content != null ? content : "";
    }

    /**
     * Shows the current chapter again from chapterPos on the reading screen, if one is open (the resetPageOffset
     * of the original; mask is its default-argument mask, bit 0 meaning resetPageOffset defaults to true).
     */
    public static void loadContent(BookSession session, boolean resetPageOffset, int mask) {
        if ((mask & 1) != 0) resetPageOffset = true;
        ReadBookActivity screen = activity;
        if (screen != null && curTextChapter != null) {
            ReadViewHelper.upContent(screen, 0, resetPageOffset, null, 4);
        }
    }

    /**
     * Saves the reading progress of the book (the chapter and the time read) to the bookshelf, on a background
     * thread unless now. The offset inside the chapter has no column in the books table and is not saved.
     */
    public void saveProgress(boolean now) {
        Book current = book;
        if (current == null) return;
        TextChapter chapter = curTextChapter;
        if (chapter != null) current.setDurChapterIndex(chapter.position);
        current.setDurChapterTime(System.currentTimeMillis());
        Runnable save = () -> AppDatabaseKt.getAppDb().getBookDao().update(current);
        if (now) save.run();
        else new Thread(save, "saveProgress").start();
    }
}
