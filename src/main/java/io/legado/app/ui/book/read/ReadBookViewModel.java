// The reading screen's work off the main thread: opening the book of the intent, and saving an image of the book
// into a folder the user chose (the same work as the RSS article screen's).
package io.legado.app.ui.book.read;

import android.app.Application;
import android.content.Context;

import rssread.ReadRssViewModel;

public class ReadBookViewModel extends ReadRssViewModel {
    public ReadBookViewModel(Context context) {
        super(context);
    }

    public ReadBookViewModel(Application application) {
        super(application);
    }

    /**
     * Handles the intent the reading screen was opened with: the book named by its "bookUrl" extra is looked up
     * on the shelf off the main thread (else it is the book being read already, not shelved, that its opener
     * handed over), becomes the book being read (refreshBook) and its chapter is loaded; the pages are then shown on the main
     * thread, and with sync on, a newer position synced from another device is looked for (ReadBookRunnable 3). An intent without such a book leaves the current book as it is.
     */
    public static void handleIntent(ReadBookViewModel viewModel, android.content.Intent intent) {
        String bookUrl = intent != null ? intent.getStringExtra("bookUrl") : null;
        if (bookUrl == null) return;
        new Thread(() -> {
            io.legado.app.data.entities.Book book = io.legado.app.data.AppDatabaseKt.getAppDb().getBookDao().getBook(bookUrl);
            io.legado.app.data.entities.Book current = app.autotask.BookSession.book;
            if (book == null && current != null && bookUrl.equals(current.getBookUrl())) book = current;
            if (book == null) return;
            app.autotask.BookSession.resetData(book);
            refreshBook(book);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                ReadBookActivity screen = app.autotask.BookSession.activity;
                if (screen == null) return;
                screen.upContent(0, true);
                if (app.config.AppConfig.isSyncEnabled() && app.parse.FileUtils.isLoggedIn()) new app.reader.ReadBookRunnable(screen, 3).run();
            });
        }, "handleIntent").start();
    }

    /**
     * SourceTaskLambda.refreshBook on the book just opened: a remote book whose WebDAV copy is newer is downloaded
     * again and its chapters cut again from the new file; a failure (the server unreachable) is logged and the copy
     * on this device is read.
     */
    static void refreshBook(io.legado.app.data.entities.Book book) {
        long checked = book.getLastCheckTime();
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    app.mcp.SourceTaskLambda.INSTANCE.refreshBook(book, app.autotask.BookSession.INSTANCE, continuation));
        } catch (Exception e) {
            logging.ErrorLogger.add(core.EntryType.ERROR, "更新远程书籍失败", e, null, null);
        }
        if (book.getLastCheckTime() == checked) return;
        io.legado.app.data.AppDatabaseKt.getAppDb().getChapterDao().query(book.getBookUrl());
        io.legado.app.data.AppDatabaseKt.getAppDb().getBookDao().update(book);
        app.autotask.BookSession.resetData(book);
    }
}
