package io.legado.app.ui.book.read;

import android.app.Activity;

import app.autotask.BookSession;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookProgress;
import io.legado.app.help.storage.ProgressSync;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page's sync switch (the WebDAV address set by the start): leaving the reader uploads its position to
 * the WebDAV server, and another copy of the book opens at it; switched off, nothing is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressSyncTest {

    @After
    public void closeBook() {
        BookSession.reset();
    }

    private static BookProgress uploaded(Book book, int chapter) throws InterruptedException {
        BookProgress progress = null;
        for (int i = 0; i < 200 && (progress == null || progress.getDurChapterIndex() != chapter); i++) {
            Thread.sleep(20);
            progress = ProgressSync.download(org.robolectric.RuntimeEnvironment.getApplication(), book);
        }
        return progress;
    }

    @Test
    public void theSettingsSwitchSyncsThePositionThroughTheWebDavServer() throws Exception {
        // A name of its own: the start's WebDAV stand-in keeps earlier runs' positions.
        String name = "sync" + System.nanoTime();
        Book book = ReadBookTest.shelveTxtBook(true, 4);
        book.setName(name);
        AppDatabase.getInstance().getBookDao().update(book);
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(com.moread.reader.R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(com.moread.reader.R.id.tv_setting).performClick();
        Activity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.getWindow().getDecorView().findViewWithTag("syncBookProgress").performClick();

        // Read on to chapter 2 and leave: the WebDAV server holds the position.
        ReadView readView = ReadBookTest.openReader(main, book).getBinding().readView;
        ReadBookTest.tap(readView, 340, 300);
        ReadBookTest.tap(readView, 340, 300);
        assertEquals("第2章 继续", readView.getCurPage().binding.tvHeader.getText().toString());
        ReadBookTest.controller.pause().stop().destroy();
        BookProgress progress = uploaded(book, 1);
        assertNotNull(progress);
        assertEquals(name, progress.getName());
        assertEquals(1, progress.getDurChapterIndex());

        // Another copy of the book (another file, never read; the first one off the shelf) opens at that newer position.
        BookSession.reset();
        AppDatabase.getInstance().getBookDao().delete(book);
        Book copy = ReadBookTest.shelveTxtBook(true, 5);
        copy.setName(name);
        AppDatabase.getInstance().getBookDao().update(copy);
        ReadView copyView = ReadBookTest.openReader(copy).getBinding().readView;
        for (int i = 0; i < 300 && !"第2章 继续".contentEquals(copyView.getCurPage().binding.tvHeader.getText()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("第2章 继续", copyView.getCurPage().binding.tvHeader.getText().toString());
        assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(copy.getBookUrl()).getDurChapterIndex());

        // Switched off: back in chapter 1 and leaving, nothing is uploaded (the server keeps chapter 2).
        settings.getWindow().getDecorView().findViewWithTag("syncBookProgress").performClick();
        ReadBookTest.tap(copyView, 20, 300);
        assertEquals("第1章 开始", copyView.getCurPage().binding.tvHeader.getText().toString());
        ReadBookTest.controller.pause();
        assertEquals(1, uploaded(book, 0).getDurChapterIndex());
    }
}
