package io.legado.app.ui.book.read;

import android.os.Looper;
import android.preference.PreferenceManager;

import app.autotask.BookSession;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookProgress;
import io.legado.app.help.storage.ProgressSync;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** With sync on and an account set, leaving the reader uploads its position to the WebDAV server and a newer one moves it as the book opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressSyncTest {

    @After
    public void closeBook() {
        BookSession.reset();
    }

    @Test
    public void leavingTheReaderUploadsThePositionAndOpeningTakesANewerOne() throws Exception {
        Book book = ReadBookTest.shelveTxtBook(true, 4);
        // A name of its own: the start's WebDAV stand-in keeps earlier runs' positions.
        book.setName("sync" + System.nanoTime());
        AppDatabase.getInstance().getBookDao().update(book);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("syncBookProgress", true).putString("syncAccount", "reader").commit();

        ReadBookTest.openReader(book);
        ReadBookTest.controller.pause();
        BookProgress uploaded = null;
        for (int i = 0; i < 200 && uploaded == null; i++) {
            Thread.sleep(20);
            uploaded = ProgressSync.download(app, book);
        }
        assertNotNull(uploaded);
        assertEquals(book.getName(), uploaded.getName());
        assertEquals(0, uploaded.getDurChapterIndex());

        // Another device read on to chapter 2 later; opening the book again from the shelf goes there.
        uploaded.setDurChapterIndex(1);
        uploaded.setDurChapterTime(System.currentTimeMillis() + 60_000);
        ProgressSync.upload(app, book, uploaded);
        ReadBookTest.controller.stop().destroy();
        ReadBookActivity reader = ReadBookTest.openReader(book);
        android.widget.TextView header = reader.getBinding().readView.getCurPage().binding.tvHeader;
        for (int i = 0; i < 300 && !"第2章 继续".contentEquals(header.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("第2章 继续", header.getText().toString());
        assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(book.getBookUrl()).getDurChapterIndex());
    }
}
