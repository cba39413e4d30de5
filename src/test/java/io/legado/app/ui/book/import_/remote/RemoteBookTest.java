/*
 * Robolectric tests for reading books from a WebDAV folder. Each test launches the app and points
 * it at a local WebDavServer that serves a temporary folder. It then opens the remote-books screen
 * from the bookshelf menu and waits for the listing to finish. The first test lists files with
 * awkward names, adds one to the shelf, reads it and checks its contents. It then rewrites the
 * file with a later time and expects the reader to show the new text. The second test stops the
 * server before listing and expects the error message to name the server's address.
 */
package io.legado.app.ui.book.import_.remote;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import bookshelf.BookshelfFragment;
import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadBookTest;
import io.legado.app.ui.book.toc.TocActivity;
import io.legado.app.ui.main.MainActivity;
import webdavserver.WebDavServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteBookTest {

    /**
     * Polls up to 500 rounds, each one idling the main looper and then sleeping 10 ms, so it waits
     * about five seconds of real time at most. Background work can finish on other threads while
     * queued main-thread callbacks still run. The final assert fails the test when the condition
     * never came true, instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void write(File file, String text, long modified) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The modification time is set after the write, because the write itself stamps the
        // current time. The tests pass explicit times so that a rewrite carries a time 60,000 ms
        // later than the first copy.
        file.setLastModified(modified);
    }

    /** Opens the remote books screen from the bookshelf's menu, once it has read the folder. */
    private static RemoteBookActivity openRemoteBooks(MainActivity main) throws Exception {
        // The bookshelf is the main activity's first fragment. Its toolbar item only records the
        // start of RemoteBookActivity under Robolectric, so the next line builds the screen from
        // that recorded intent.
        BookshelfFragment shelf = (BookshelfFragment) main.findFragment(main.fragmentIdAt(0));
        ((Toolbar) shelf.getView().findViewById(R.id.title_bar)).getMenu().performIdentifierAction(R.id.menu_remote, 0);
        RemoteBookActivity screen = Robolectric.buildActivity(RemoteBookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The refresh bar going GONE marks the end of the listing. This holds even when the
        // listing fails, which is why the dead-server test reuses this helper.
        waitFor(() -> screen.getBinding().getRefreshProgressBar().getVisibility() == View.GONE);
        return screen;
    }

    /** The row of the file named name. */
    private static View row(RemoteBookActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only positions that are laid out have a holder, so this search relies on every
            // listed row being bound on screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) return row;
        }
        throw new AssertionError(name + " is not listed");
    }

    private static String readerText(ReadBookActivity reader) {
        return reader.getBinding().readView.getCurTextPage().getText();
    }

    @Test
    public void aFolderBookIsAddedReadAndReadAgainWhenTheServerHasANewerCopy() throws Exception {
        File folder = Files.createTempDirectory("remote").toFile();
        // Names with a space, Chinese or a '+' are listed beside a plain one; the server percent-encodes their hrefs.
        File moon = new File(folder, "雪夜 行舟.txt");
        write(moon, "第1章 月\n月光照在河上。\n", 1_700_000_000_000L);
        write(new File(folder, "Star.txt"), "第1章 星\n星星很亮。\n", 1_700_000_000_000L);
        write(new File(folder, "night watch.txt"), "第1章 夜\n夜很长。\n", 1_700_000_000_000L);
        write(new File(folder, "C++.txt"), "第1章 加\n加号。\n", 1_700_000_000_000L);
        MainActivity main = (MainActivity) StartApp.launch(null);
        WebDavServer.start(folder).useForApp(main);
        RemoteBookActivity screen = openRemoteBooks(main);
        // All four files must be listed, including the three whose names need percent-encoding.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // A file that is not yet on the shelf carries the "New" tag.
        assertEquals("New", ((TextView) row(screen, "Star.txt").findViewById(R.id.tv_tag)).getText().toString());
        row(screen, "night watch.txt");
        row(screen, "C++.txt");

        // The first click on a file that is not on the shelf downloads it. The progress bar shows
        // during the download and hides when it ends, and then the row's tag changes.
        row(screen, "雪夜 行舟.txt").performClick();
        assertEquals(View.VISIBLE, screen.getBinding().getRefreshProgressBar().getVisibility());
        waitFor(() -> screen.getBinding().getRefreshProgressBar().getVisibility() == View.GONE);
        assertEquals("On the shelf", ((TextView) row(screen, "雪夜 行舟.txt").findViewById(R.id.tv_tag)).getText().toString());
        // The downloaded book is stored under the app's files folder as books/ plus the file name.
        // Its book name drops the extension: "雪夜 行舟.txt" gives "雪夜 行舟".
        Book book = AppDatabase.getInstance().getBookDao().getBook(new File(main.getFilesDir(), "books/雪夜 行舟.txt").getPath());
        assertEquals("雪夜 行舟", book.getName());
        ReadBookActivity reader = ReadBookTest.openReader(main, book);
        assertTrue(readerText(reader).contains("月光照在河上"));
        // The reader's contents list the file's chapters.
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(R.id.tv_catalog).performClick();
        ShadowLooper.idleMainLooper();
        TocActivity toc = Robolectric.buildActivity(TocActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        // The file has a single chapter heading line, so the contents list settles at exactly one
        // entry.
        waitFor(() -> toc.getChapterListFragment().getAdapter().getItemCount() == 1);

        // Tapped again, the book on the shelf opens in the reader.
        row(screen, "雪夜 行舟.txt").performClick();
        // A click on a shelved file starts no download; it starts ReadBookActivity with the
        // shelved book's URL as the "bookUrl" extra.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(book.getBookUrl(), open.getStringExtra("bookUrl"));

        // Rewrites the folder copy with a modification time one minute later. Opening the book
        // again must show the new sentence, so the newer server copy has to replace the one
        // downloaded earlier.
        write(moon, "第1章 月\n新月升起来了。\n", 1_700_000_060_000L);
        assertTrue(readerText(ReadBookTest.openReader(main, book)).contains("新月升起来了"));
    }

    @Test
    public void aDeadWebDavAddressShowsItsError() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        WebDavServer server = WebDavServer.start(Files.createTempDirectory("remote").toFile());
        server.useForApp(main);
        // The app keeps the address it was given while the server behind it is gone, so the
        // listing's connection fails.
        server.stop();
        TextView message = openRemoteBooks(main).findViewById(R.id.tv_empty_msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(message.getText().toString(), message.getText().toString().contains(server.url().replace("http://", "").replace("/", "")));
    }
}
