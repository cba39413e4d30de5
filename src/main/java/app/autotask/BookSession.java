// The book being read: the book, its chapter list size, the loaded chapter and the reading position in it, the
// reading screen showing it; turning pages and chapters, loading the content and saving the progress to the
// bookshelf. A local TXT book's file is read in the charset detected from its bytes; its chapters are cut by the
// enabled TXT TOC rules the first time it is read, and kept in the chapters table (url "start-end", the chapter's
// character range in the file).
package app.autotask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.parse.CharsetDetector;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.TxtTocRule;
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
    /** The index of the chapter being read. */
    public static int durChapterIndex;
    /** The index of the page shown in the current chapter. */
    public static int durPageIndex;
    /** How many chapters the book has. */
    public static int chapterSize;
    /** Whether the book is a file on this device (imported, or downloaded from the remote book folder). */
    public static boolean isLocalBook;
    /** Whether a chapter's content is loaded. */
    public static boolean hasContent;
    /** The source the book reads from, or null (a local book). */
    public static BookSource bookSource;
    /** Whether the "open in browser?" prompt is not to be asked again. */
    public static boolean skipOpenPrompt;
    /** An action waiting for the reading screen, or null. */
    public static Object pendingAction;

    private BookSession() {
    }

    /** The source the book reads from (the static field, for callers holding the instance). */
    public BookSource getBookSource() {
        return bookSource;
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
     * Shows the current chapter again from chapterPos (from its start when resetPageOffset), then runs success (may
     * be null).
     */
    public void loadContent(boolean resetPageOffset, kotlin.jvm.functions.Function0 success) {
        ReadBookActivity screen = activity;
        if (screen != null && curTextChapter != null) {
            ReadViewHelper.upContent(screen, 0, resetPageOffset, success, 0);
        }
    }

    /**
     * Syncs the reading progress (mask: the default-argument mask of the original; callback told of the upload):
     * saved on the bookshelf, and uploaded to the WebDAV server of the app's setting (ProgressSync).
     */
    public static void syncProgress(BookSession session, Object callback, int mask) {
        INSTANCE.saveProgress(false);
        Book current = book;
        TextChapter chapter = curTextChapter;
        if (current == null) return;
        io.legado.app.data.entities.BookProgress progress = new io.legado.app.data.entities.BookProgress(current.getName(),
                current.getAuthor(), current.getDurChapterIndex(), chapterPos, System.currentTimeMillis(),
                chapter != null ? chapter.title : null);
        new Thread(() -> {
            try {
                io.legado.app.help.storage.ProgressSync.upload(app.context.AppContextHolder.get(), current, progress);
            } catch (java.io.IOException e) {
                logging.ErrorLogger.add(core.EntryType.ERROR, "上传进度失败", e, null, null);
            }
        }, "syncProgress").start();
    }

    /** Forgets the book being read. */
    public static void reset() {
        book = null;
        curTextChapter = null;
        chapterPos = 0;
        durChapterIndex = 0;
        durPageIndex = 0;
        chapterSize = 0;
        hasContent = false;
        bookSource = null;
        msg = null;
    }

    /**
     * Makes book the book being read, at its saved chapter, and loads that chapter (off the main thread: the
     * chapter list of a local book is cut from its file here the first time).
     */
    public static void resetData(Book newBook) {
        reset();
        book = newBook;
        isLocalBook = books.BookExtensions.isLocal(newBook);
        if (!isLocalBook) bookSource = AppDatabaseKt.getAppDb().bookSourceDao().getBookSource(newBook.getOrigin());
        chapterSize = AppDatabaseKt.getAppDb().getChapterDao().onSaveInstanceState(newBook.getBookUrl());
        if (chapterSize == 0 && !isLocalBook && bookSource != null) {
            try {
                List<BookChapter> chapters = SourceContent.chapterList(bookSource, newBook);
                for (BookChapter chapter : chapters) chapter.setBookUrl(newBook.getBookUrl());
                AppDatabaseKt.getAppDb().getChapterDao().insert(chapters.toArray(new BookChapter[0]));
                chapterSize = chapters.size();
                AppDatabaseKt.getAppDb().getBookDao().update(newBook);
            } catch (Exception e) {
                msg = e.getLocalizedMessage();
            }
        }
        if (chapterSize == 0 && isLocalBook) {
            try {
                chapterSize = cutLocalBook(newBook).size();
            } catch (Exception e) {
                msg = e.getLocalizedMessage();
            }
        }
        durChapterIndex = Math.max(0, Math.min(newBook.getDurChapterIndex(), chapterSize - 1));
        curTextChapter = readChapter(durChapterIndex);
    }

    /** The text of a local book's file, in the charset detected from its bytes. */
    public static String readFile(Book book) throws IOException {
        String url = book.getBookUrl();
        File file = url.startsWith("file:") ? new File(android.net.Uri.parse(url).getPath()) : new File(url);
        return new String(Files.readAllBytes(file.toPath()), CharsetDetector.readFileCharset(file)).replace("\r\n", "\n");
    }

    /** Cuts a local book's file into chapters and keeps them in the chapters table, the count with the book. */
    public static List<BookChapter> cutLocalBook(Book book) throws IOException {
        List<BookChapter> chapters = splitTxt(book.getBookUrl(), readFile(book));
        AppDatabaseKt.getAppDb().getChapterDao().insert(chapters.toArray(new BookChapter[0]));
        book.setTotalChapterNum(chapters.size());
        AppDatabaseKt.getAppDb().getBookDao().update(book);
        return chapters;
    }

    /**
     * The chapters of a plain text: one per title line of the first enabled TXT TOC rule that finds one, in the rules'
     * order (text before the first title is a chapter of its own); the whole text when no rule finds a title.
     */
    static List<BookChapter> splitTxt(String bookUrl, String text) {
        List<BookChapter> chapters = new ArrayList<>();
        int start = 0;
        String title = null;
        for (TxtTocRule rule : AppDatabaseKt.getAppDb().getTxtTocRuleDao().getAll()) {
            if (!rule.getEnable()) continue;
            Matcher matcher = Pattern.compile(rule.getRule(), Pattern.MULTILINE).matcher(text);
            while (matcher.find()) {
                if (title != null || text.substring(start, matcher.start()).trim().length() > 0) {
                    chapters.add(new BookChapter(start + "-" + matcher.start(), title != null ? title : "", bookUrl, chapters.size(), false));
                }
                title = kotlin.text.StringsKt.trim(matcher.group()).toString();
                start = matcher.end();
            }
            if (title != null) break;
        }
        chapters.add(new BookChapter(start + "-" + text.length(), title != null ? title : "", bookUrl, chapters.size(), false));
        return chapters;
    }

    /** The file that keeps the content edit of chapter index of the book being read (ContentEditDialog). */
    public static java.io.File editedContent(int index) {
        java.io.File folder = new java.io.File(app.context.AppContextHolder.get().getFilesDir(), "editedChapters");
        return new java.io.File(new java.io.File(folder, Integer.toHexString(book.getBookUrl().hashCode())), index + ".txt");
    }

    /**
     * Reads chapter index again off the main thread and, while it is the current one, shows it (mask: the
     * original's default-argument mask; success, may be null, runs once it shows).
     */
    public static void loadChapter(BookSession session, int index, boolean upContent, boolean resetPageOffset,
                                   kotlin.jvm.functions.Function0 success, int mask) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            TextChapter chapter = readChapter(index);
            if (chapter == null) return;
            main.post(() -> {
                if (index != durChapterIndex) return;
                curTextChapter = chapter;
                INSTANCE.loadContent(resetPageOffset, success);
            });
        }, "loadChapter").start();
    }

    /** The chapter at index with its content (its saved edit, if any), or null (the reason in msg). */
    public static TextChapter readChapter(int index) {
        Book current = book;
        if (current == null) return null;
        BookChapter chapter = AppDatabaseKt.getAppDb().getChapterDao().getLocationBookConfig(index, current.getBookUrl());
        if (chapter == null) return null;
        String content;
        try {
            java.io.File edited = editedContent(index);
            if (edited.exists()) {
                content = new String(java.nio.file.Files.readAllBytes(edited.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            } else if (isLocalBook) {
                String[] range = chapter.getUrl().split("-");
                content = readFile(current).substring(Integer.parseInt(range[0]), Integer.parseInt(range[1]));
            } else if (chapter.isVolume()) {
                // A volume heading has no content of its own: its page shows the title.
                content = "";
            } else if (bookSource != null) {
                BookChapter next = AppDatabaseKt.getAppDb().getChapterDao().getLocationBookConfig(index + 1, current.getBookUrl());
                content = SourceContent.content(bookSource, current, chapter, next != null ? next.getUrl() : null);
            } else {
                msg = "No source for " + current.getName();
                return null;
            }
        } catch (Exception e) {
            msg = e.getLocalizedMessage();
            return null;
        }
        TextChapter textChapter = new TextChapter(index, chapter.getTitle(), content);
        textChapter.chapter = chapter;
        textChapter.chaptersSize = chapterSize;
        hasContent = true;
        return textChapter;
    }

    /**
     * Opens chapter index at its first page (at its last when toLast). A chapter from a book source loads off the
     * main thread; it shows once loaded.
     */
    public static boolean openChapter(int index, boolean toLast) {
        if (index < 0 || index >= chapterSize) return false;
        if (!isLocalBook && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            new Thread(() -> {
                TextChapter loaded = readChapter(index);
                if (loaded == null) return;
                main.post(() -> {
                    durChapterIndex = index;
                    curTextChapter = loaded;
                    chapterPos = toLast ? Integer.MAX_VALUE : 0;
                    INSTANCE.saveProgress(false);
                    loadContent(INSTANCE, false, 0);
                });
            }, "openChapter").start();
            return true;
        }
        TextChapter chapter = readChapter(index);
        if (chapter == null) return false;
        durChapterIndex = index;
        curTextChapter = chapter;
        chapterPos = toLast ? Integer.MAX_VALUE : 0;
        INSTANCE.saveProgress(false);
        return true;
    }

    /** Turns to the next page, or the next chapter's first; false on the book's last page. */
    public static boolean moveToNextPage() {
        TextChapter chapter = curTextChapter;
        if (chapter != null && durPageIndex < chapter.getPageSize() - 1) {
            chapterPos = chapter.getReadLength(durPageIndex + 1);
            INSTANCE.saveProgress(false);
            return true;
        }
        return openChapter(durChapterIndex + 1, false);
    }

    /** Turns to the previous page, or the previous chapter's last; false on the book's first page. */
    public static boolean moveToPrevPage() {
        TextChapter chapter = curTextChapter;
        if (chapter != null && durPageIndex > 0) {
            chapterPos = chapter.getReadLength(durPageIndex - 1);
            INSTANCE.saveProgress(false);
            return true;
        }
        return openChapter(durChapterIndex - 1, true);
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
