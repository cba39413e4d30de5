/*
 * Robolectric test on a fixed 360×640 dp screen, with native graphics so that text pages are laid
 * out. It shelves and opens a book through the ReadBookTest helpers. It then walks the reader
 * menu, the style dialog and the converter picker, idling the main looper after each click so that
 * the next dialog is shown. Finally it checks that the current page is re-rendered in traditional
 * characters and that the choice is saved.
 */
package io.legado.app.ui.book.read;

import android.app.AlertDialog;
import android.app.Dialog;

import io.legado.app.data.entities.Book;
import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.page.ReadView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChineseConvertTest {

    @After
    public void closeBook() {
        // The converter type is a saved reading setting. It is put back to 0 along with the book
        // session so that later tests do not read converted text.
        app.autotask.BookSession.reset();
        ReadBookConfig.setChineseConverterType(0);
    }

    @Test
    public void theStylePanelsConversionShowsThePageInTraditionalCharacters() throws Exception {
        Book book = ReadBookTest.shelveTxtBook(true, "这是简体中文的软件书，我们在读书。", 2);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        ReadView readView = reader.getBinding().readView;
        assertTrue(readView.getCurTextPage().getText(), readView.getCurTextPage().getText().contains("我们在读书"));

        ReadBookTest.tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        Dialog style = ShadowDialog.getLatestDialog();
        style.findViewById(com.moread.reader.R.id.chinese_converter).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Picker item 1 is the simplified-to-traditional choice; the last assert ties it to a
        // stored type of 1.
        shadowOf(picker).clickOnItem(1);
        ShadowLooper.idleMainLooper();

        String page = readView.getCurTextPage().getText();
        // The chapter title is converted as well as the body text.
        assertTrue(page, page.startsWith("第1章 開始\n"));
        assertTrue(page, page.contains("這是簡體中文的軟件書，我們在讀書。"));
        assertEquals(1, ReadBookConfig.getChineseConverterType());
    }
}
