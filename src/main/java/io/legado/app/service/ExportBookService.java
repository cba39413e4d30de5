// The service that exports shelf books to files in the background: each start (extras bookUrl, path: the folder,
// type: "txt" or "epub") queues one book; at most threadCount books are exported at once (the semaphore), and of each
// book at most threadCount chapters are made ready at once (ExportBookProducer's semaphore). A book's chapters come
// from the chapters table and their text from its file (a local book, by each chapter's "start-end" range) or its
// source. TXT is the title, author and each chapter's title and text; EPUB is built through
// app/export/ChapterExportCollector (volumes nest the chapters after them) and written by app/epub/Wrapper as
// mimetype, container, XHTML chapters, NCX and OPF. The state table and the progress are read by the export list.
package io.legado.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import app.booksource.BookContentHelper;
import app.core.ProducerHolder;
import app.epub.Wrapper;
import app.export.ChapterExportCollector;
import app.export.ExportBookProducer;
import app.export.ExportChapter;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSource;
import config.ExportConfig;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.sync.SemaphoreKt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class ExportBookService extends Service {
    /** Export state of each queued or running book, keyed by book URL. */
    public static final ConcurrentHashMap<String, Object> exportStates = new ConcurrentHashMap<>();

    /** Export progress of each running book (the position of the chapter last added), keyed by book URL. */
    public static final ConcurrentHashMap<String, Integer> exportProgress = new ConcurrentHashMap<>();

    /** How many books are exported at once. */
    public static final int threadCount = 2;
    private static final Semaphore semaphore = new Semaphore(threadCount);
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final AtomicInteger running = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String bookUrl = intent != null ? intent.getStringExtra("bookUrl") : null;
        String path = intent != null ? intent.getStringExtra("path") : null;
        if (bookUrl == null || path == null) return START_NOT_STICKY;
        String type = "epub".equals(intent.getStringExtra("type")) ? "epub" : "txt";
        exportStates.put(bookUrl, "waiting");
        running.incrementAndGet();
        executor.execute(() -> {
            String message;
            try {
                semaphore.acquire();
                try {
                    exportStates.put(bookUrl, "exporting");
                    File file = export(bookUrl, new File(path), type);
                    message = "Exported to " + file.getPath();
                } finally {
                    semaphore.release();
                }
            } catch (Exception e) {
                message = "Export failed: " + e.getLocalizedMessage();
            }
            exportStates.remove(bookUrl);
            exportProgress.remove(bookUrl);
            String text = message;
            main.post(() -> {
                app.parse.ToastUtils.showTextToast(this, text, Toast.LENGTH_LONG);
                if (running.decrementAndGet() == 0) stopSelf();
            });
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Writes the book at bookUrl into dir as type ("txt" or "epub"); the file written. Its chapters are made ready
     * through app/export/ExportBookProducer, up to threadCount at once, and put back in order.
     */
    public File export(String bookUrl, File dir, String type) throws Exception {
        AppDatabase db = AppDatabaseKt.getAppDb();
        Book book = db.getBookDao().getBook(bookUrl);
        if (book == null) throw new IOException("No book " + bookUrl);
        List<BookChapter> chapters = (List<BookChapter>) db.getChapterDao().getChapterList(bookUrl);
        // A local book not read yet is cut into its chapters as the reader cuts it.
        if (chapters.isEmpty() && books.BookExtensions.isLocal(book)) chapters = app.autotask.BookSession.cutLocalBook(book);
        if (chapters.isEmpty()) throw new IOException(book.getName() + " has no chapters");
        dir.mkdirs();
        ExportConfig config = new ExportConfig(type, dir);
        String fileName = book.getAuthor().isEmpty() ? book.getName() : book.getName() + "_" + book.getAuthor();
        fileName = fileName.replace('/', '_').replace('\\', '_');
        File file = new File(dir, fileName + "." + type);
        contents.put(bookUrl, new ContentSource(book));
        List<Object> results = new ArrayList<>();
        try {
            ExportBookProducer<BookChapter> producer = new ExportBookProducer<>(FlowKt.asFlow(chapters),
                    SemaphoreKt.Semaphore(threadCount, 0), this, book, config, books.BookExtensions.isLocal(book), book.getOrigin());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.toList(FlowKt.flowOn(producer.produce(), Dispatchers.getIO()), results, continuation));
        } finally {
            contents.remove(bookUrl);
        }
        results.sort((a, b) -> Integer.compare((Integer) ((Pair) a).getFirst(), (Integer) ((Pair) b).getFirst()));
        if (type.equals("txt")) {
            StringBuilder text = new StringBuilder(book.getName()).append('\n');
            if (!book.getAuthor().isEmpty()) text.append(book.getAuthor()).append('\n');
            for (Object result : results) text.append((String) ((Pair) result).getSecond());
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            fu.c_2 epub = new fu.c_2();
            ProducerHolder state = new ProducerHolder(null);
            state.first = epub;
            ChapterExportCollector collector = new ChapterExportCollector(book, epub, state);
            for (Object result : results) collector.emit(((Pair) result).getSecond(), null);
            try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                writeEpub(book, epub, out);
            }
        }
        return file;
    }

    /**
     * One chapter (item, at position) of book made ready for config's format: its TXT part, or an ExportChapter with
     * its XHTML file. Its text comes from the book's file when local, else from the source whose key is source.
     */
    public Pair<Integer, Object> exportItem(Book book, ExportConfig config, Object item, int position, boolean local, String source)
            throws Exception {
        BookChapter chapter = (BookChapter) item;
        ContentSource content = contents.get(book.getBookUrl());
        String body = chapter.isVolume() ? "" : local ? content.fromFile(chapter) : content.fromSource(source, chapter);
        exportProgress.put(book.getBookUrl(), position);
        if (config.type.equals("txt")) {
            return new Pair<>(position, "\n" + chapter.getTitle() + "\n" + (chapter.isVolume() ? "" : body.trim() + "\n"));
        }
        fu.m resource = new fu.m("chapter_" + position, xhtml(chapter.getTitle(), body), "Text/chapter_" + position + ".xhtml");
        return new Pair<>(position, new ExportChapter(chapter.getTitle(), resource, Collections.emptyList(), chapter));
    }

    /** The text of each book being exported, by book URL: its file's text (a local book) or its source. */
    private final ConcurrentHashMap<String, ContentSource> contents = new ConcurrentHashMap<>();

    private static final class ContentSource {
        final Book book;
        String fileText;
        BookSource bookSource;

        ContentSource(Book book) {
            this.book = book;
        }

        synchronized String fromFile(BookChapter chapter) throws IOException {
            if (fileText == null) fileText = app.autotask.BookSession.readFile(book);
            String[] range = chapter.getUrl().split("-");
            return fileText.substring(Integer.parseInt(range[0]), Integer.parseInt(range[1]));
        }

        String fromSource(String source, BookChapter chapter) throws Exception {
            synchronized (this) {
                if (bookSource == null) bookSource = AppDatabaseKt.getAppDb().getBookSourceDao().getBookSource(source);
            }
            if (bookSource == null) throw new IOException("No source " + source);
            return app.autotask.SourceContent.content(bookSource, book, chapter, null);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] xhtml(String title, String text) {
        StringBuilder html = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head><title>")
                .append(escape(title)).append("</title></head>\n<body>\n<h2>").append(escape(title)).append("</h2>\n");
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) html.append("<p>").append(escape(line.trim())).append("</p>\n");
        }
        return html.append("</body>\n</html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The EPUB: the book's metadata set, then written through app/epub/Wrapper (mimetype, container, files, NCX, OPF). */
    static void writeEpub(Book book, fu.c_2 epub, BufferedOutputStream outStream) throws IOException {
        epub.title = book.getName();
        epub.author = book.getAuthor();
        epub.identifier = book.getBookUrl();
        new Wrapper(6).writeEpub(epub, outStream);
    }
}
