package io.legado.app.ui.book.read;

import android.os.Looper;
import android.preference.PreferenceManager;

import app.autotask.BookSession;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookProgress;
import io.legado.app.help.storage.ProgressSync;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import webdavserver.WebDavServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: with sync on and an account set, the reader's position goes to the WebDAV server and a newer one comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressSyncTest {

    @After
    public void closeBook() {
        BookSession.reset();
    }

    @Test
    public void positionIsUploadedAndANewerOneReadBack() throws Exception {
        Book book = ReadBookTest.shelveTxtBook(true, 4);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        WebDavServer server = WebDavServer.start(Files.createTempDirectory("webdav").toFile());
        try {
            server.useForApp(reader);
            PreferenceManager.getDefaultSharedPreferences(reader).edit()
                    .putBoolean("syncBookProgress", true).putString("syncAccount", "reader").commit();

            new app.reader.ReadBookFactory(reader, 7).invoke();
            BookProgress uploaded = null;
            for (int i = 0; i < 200 && uploaded == null; i++) {
                Thread.sleep(20);
                uploaded = ProgressSync.download(reader, book);
            }
            assertNotNull(uploaded);
            assertEquals("book", uploaded.getName());
            assertEquals(0, uploaded.getDurChapterIndex());

            // Another device read on to chapter 2 later.
            uploaded.setDurChapterIndex(1);
            uploaded.setDurChapterTime(System.currentTimeMillis() + 60_000);
            ProgressSync.upload(reader, book, uploaded);
            new app.reader.ReadBookRunnable(reader, 3).run();
            for (int i = 0; i < 300 && AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDurChapterIndex() != 1; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDurChapterIndex());
        } finally {
            server.stop();
        }
    }
}
