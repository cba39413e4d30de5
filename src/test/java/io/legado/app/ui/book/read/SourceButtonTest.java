/*
 * Checks two reading-menu actions under Robolectric: a source's custom button, whose long press
 * runs a function from the source's main script, and a long press on the chapter address, which
 * after confirmation starts an ACTION_VIEW intent. The test edits the saved source whose address
 * ends in /api, saves a book tied to it, and opens the reader. It then taps the page centre to
 * show the menu before using either control.
 */
package io.legado.app.ui.book.read;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.autotask.BookSession;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SourceButtonTest {

    @After
    public void closeBook() {
        // Clears the shared book session so later tests start without this test's open book.
        BookSession.reset();
    }

    @Test
    public void theSourceButtonRunsTheSourceEventAndTheChapterAddressOpensInTheBrowser() throws Exception {
        StartApp.launch(null);
        BookSource source = null;
        // Uses the sources saved at app start; the last one whose address ends in /api wins, and
        // if none does, source stays null and the next line throws.
        for (BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (saved.getBookSourceUrl().endsWith("/api")) source = saved;
        }
        source.setCustomButton(true);
        source.setEventListener(true);
        source.setMainJs("function longClickCustomButton() { java.toast('pressed ' + book.name) }");
        // The changed source is written back before the reader opens, so the reader sees the
        // button and event flags and the script.
        AppDatabase.getInstance().getBookSourceDao().insert(source);
        Book book = new Book();
        book.setBookUrl(source.getBookSourceUrl() + "/book/2");
        book.setTocUrl(source.getBookSourceUrl() + "/book/2/toc?page=1");
        book.setOrigin(source.getBookSourceUrl());
        book.setName("青灯夜雨");
        AppDatabase.getInstance().getBookDao().insert(book);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);

        // The source's button shows in the menu; a long press runs the source's longClickCustomButton.
        View button = reader.findViewById(com.moread.reader.R.id.tv_custom_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performLongClick();
        // The script's toast arrives through the main looper, so each pass idles it; 300 passes of
        // 10 ms give about three seconds before the assertion.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("pressed 青灯夜雨", ShadowToast.getTextOfLatestToast());

        // A long press on the chapter's address asks how to open it; "OK" opens it in the browser.
        String url = BookSession.curTextChapter.getChapter().getUrl();
        reader.getBinding().readMenu.binding.tvChapterUrl.performLongClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }
}
