/*
 * Robolectric tests drive the reader's style and setting panels with real clicks: each test
 * shelves a TXT book through ReadBookTest helpers, opens the reader, then walks through the read
 * menu and its dialogs. The main looper is idled after each click so posted work runs and the next
 * dialog exists before ShadowDialog or ShadowAlertDialog looks it up. ReadBookConfig's config and
 * BookSession are shared across tests, so closeBook puts back every value these tests change.
 */
package io.legado.app.ui.book.read;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.autotask.BookSession;
import app.binding2.WebEditorDialog;
import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.widget.DetailSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tip dialog (title mode, tip slots, the date tip's pattern) and the web editor's save, from the read menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadStylePanelsTest {

    /**
     * Runs after every test, because the config object is shared and a hidden title or larger
     * padding would otherwise change page layout in later tests.
     */
    @After
    public void closeBook() {
        BookSession.reset();
        ReadBookConfig.Config config = ReadBookConfig.getConfig();
        // A freshly built Config supplies the default values; only the fields these tests touch
        // are copied back, and the rest of the shared config is left alone.
        ReadBookConfig.Config defaults = new ReadBookConfig.Config();
        config.setTitleMode(defaults.getTitleMode());
        config.setTipHeaderLeft(defaults.getTipHeaderLeft());
        config.setTipFooterMiddle(defaults.getTipFooterMiddle());
        config.setTipDateFormat(defaults.getTipDateFormat());
        config.setTitleSize(defaults.getTitleSize());
        // Top padding is restored through the static ReadBookConfig setter, the same route the
        // padding test reads it back through.
        ReadBookConfig.setPaddingTop(defaults.getPaddingTop());
    }

    /** The style panel's tip dialog, opened through the read menu. */
    private static Dialog openTipDialog(ReadBookActivity reader) {
        // The screen is 360x640 dp at mdpi, so pixels equal dp and (180, 300) sits near the page's
        // centre, which opens the read menu with the default tap zones.
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        // Idling first makes the style dialog the latest dialog, so its tip-config button can be
        // found and clicked.
        ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_tip_config).performClick();
        ShadowLooper.idleMainLooper();
        // After the second idle the tip dialog has replaced the style dialog as the latest one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theTipDialogsTitleModeAndTipSlotLayThePageOutAgain() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        // Before any change, the first line of the current page is the chapter title.
        assertTrue(readView.getCurTextPage().getLines().get(0).isTitle());
        Dialog tips = openTipDialog(reader);
        // The third title-mode radio button is stored as titleMode 2, as the saved JSON below
        // checks.
        tips.findViewById(com.moread.reader.R.id.rb_title_mode3).performClick();
        ShadowLooper.idleMainLooper();
        // The title is hidden: the page starts with the first paragraph.
        assertFalse(readView.getCurTextPage().getLines().get(0).isTitle());
        // The first paragraph is indented with two ideographic spaces, so the page now starts with
        // them and the body text.
        assertTrue(readView.getCurTextPage().getText().startsWith("\u3000\u3000字"));

        // The header's left slot shows the book's name.
        tips.findViewById(com.moread.reader.R.id.ll_header_left).performClick();
        ShadowLooper.idleMainLooper();
        // Item 6 of the slot list is stored as tipHeaderLeft 6, and the header then shows the
        // book's name, "book".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        ShadowLooper.idleMainLooper();
        assertEquals("book", readView.getCurPage().binding.tvHeader.getText().toString());
        // The config is persisted as JSON under the readConfig preference; matching both keys
        // proves the change was saved as well as applied.
        String saved = android.preference.PreferenceManager.getDefaultSharedPreferences(reader).getString("readConfig", "");
        assertTrue(saved.contains("\"titleMode\":2") && saved.contains("\"tipHeaderLeft\":6"));
    }

    @Test
    public void theSeekBarsPlusButtonStepsThePaddingAndTheTitleSize() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, 4));
        int top = ReadBookConfig.getPaddingTop();
        Dialog tips = openTipDialog(reader);
        ((ViewGroup) tips.findViewById(com.moread.reader.R.id.dsb_title_size)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ReadBookConfig.getConfig().getTitleSize());
        tips.findViewById(com.moread.reader.R.id.tv_header_padding).performClick();
        ShadowLooper.idleMainLooper();
        Dialog padding = ShadowDialog.getLatestDialog();
        DetailSeekBar dsbTop = padding.findViewById(com.moread.reader.R.id.dsb_top);
        dsbTop.getChildAt(2).performClick();
        // Advances the main looper's clock by 300 ms instead of only running due tasks, so delayed
        // callbacks from the click also run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // One click raises both the bar's progress and the stored top padding by exactly one step.
        assertEquals(top + 1, dsbTop.getProgress());
        assertEquals(top + 1, ReadBookConfig.getPaddingTop());
    }

    @Test
    public void aTapZoneSetToTheNextPageTurnsThePage() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        ReadBookTest.tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_setting).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_click_action_config).performClick();
        ShadowLooper.idleMainLooper();
        Dialog zones = ShadowDialog.getLatestDialog();
        // Clicking the centre zone opens a list of actions for that zone.
        zones.findViewById(com.moread.reader.R.id.tv_middle_center).performClick();
        ShadowLooper.idleMainLooper();
        // Item 2 of the action list is the one labelled "Next page", as the zone's label then
        // shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Next page", ((android.widget.TextView) zones.findViewById(com.moread.reader.R.id.tv_middle_center)).getText().toString());
        zones.findViewById(com.moread.reader.R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        // The middle of the page now turns on instead of opening the menu.
        ReadBookTest.tap(readView, 180, 300);
        // The footer reading "2/2" shows the reader moved on from the first page.
        assertEquals("2/2", ReadBookTest.footer(readView));
    }

    @Test
    public void theDateTipsPickerShowsThePickedDateInThePatternThatIsSaved() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, 4));
        ReadView readView = reader.getBinding().readView;
        Dialog tips = openTipDialog(reader);
        tips.findViewById(com.moread.reader.R.id.ll_footer_middle).performClick();
        ShadowLooper.idleMainLooper();
        // Item 7 puts the date tip in the footer's middle slot and opens a dialog for its pattern.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        ShadowLooper.idleMainLooper();
        AlertDialog format = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) format.findViewById(com.moread.reader.R.id.edit_view)).setText("dd/MM/yyyy");
        format.findViewById(com.moread.reader.R.id.tv_date).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January; with the pattern dd/MM/yyyy the
        // picked day reads back as the asserted string.
        picker.updateDate(2026, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("02/01/2026", ((android.widget.EditText) format.findViewById(com.moread.reader.R.id.tv_date)).getText().toString());
        format.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the dialog stores the typed pattern, not the preview text, in the config and
        // in readConfig.
        assertEquals("dd/MM/yyyy", ReadBookConfig.getConfig().getTipDateFormat());
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(reader).getString("readConfig", "")
                .contains("\"tipDateFormat\":\"dd/MM/yyyy\""));
        // The footer shows today's date in the saved pattern; the picker only previews the pattern
        // and does not set the footer's date.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(readView.getCurPage().binding.tvFooter.getText().toString().contains(today));
    }

    @Test
    public void theWebEditorsSaveKeepsTheEditedText() throws Exception {
        // The book is built from twenty repeated characters, a short body that the web-edited
        // paragraph then replaces.
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, "字".repeat(20), 2));
        ReadView readView = reader.getBinding().readView;
        ReadBookTest.tap(readView, 180, 300);
        // The title bar's web-edit action is invoked directly through its menu, without opening an
        // overflow popup.
        reader.getBinding().readMenu.binding.titleBar.getMenu().performIdentifierAction(com.moread.reader.R.id.menu_web_edit, 0);
        ShadowLooper.idleMainLooper();
        java.util.List<androidx.fragment.app.Fragment> fragments = reader.getSupportFragmentManager().getFragments();
        // The editor dialog is the newest fragment, so it is the last entry in the fragment list.
        WebEditorDialog dialog = (WebEditorDialog) fragments.get(fragments.size() - 1);
        WebView webView = (WebView) ((ViewGroup) dialog.requireView().findViewById(com.moread.reader.R.id.web_view_container)).getChildAt(0);
        assertEquals("file:///android_asset/web/editor/index.html", shadowOf(webView).getLastLoadedUrl());
        // The editor page loads (no page runs here: its load is reported as a browser would), then takes the chapter.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // Polls up to 300 rounds: the sleep gives work off the main thread time to run, and
        // idleFor runs what it posts to the main looper; the loop stops once editorReady is set.
        for (int i = 0; i < 300 && !dialog.editorReady; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The chapter reaches the page as one evaluated call to window.setCodeFromAndroid with a
        // quoted string.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("window.setCodeFromAndroid('"));

        // The toolbar's save asks the page to save; the page's __save hands its text to the dialog's interface.
        dialog.requireView().<android.widget.Toolbar>findViewById(com.moread.reader.R.id.tool_bar).getMenu()
                .performIdentifierAction(com.moread.reader.R.id.menu_save, 0);
        // The guard makes the call do nothing if the page has no __save function.
        assertEquals("window.__save && window.__save();", shadowOf(webView).getLastEvaluatedJavascript());
        ((WebEditorDialog.Host) shadowOf(webView).getJavascriptInterface("WebEditorHost")).save("第1章 开始\n<p>网页改过的段落</p>");
        // Same polling pattern: wait until the reflowed page shows the new paragraph, or give up
        // after 300 rounds.
        for (int i = 0; i < 300 && !readView.getCurTextPage().getText().contains("网页改过的段落"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(readView.getCurTextPage().getText().contains("网页改过的段落"));
        // The edit for chapter 0 is written to a file as UTF-8 with its HTML markup kept, while
        // the page shows only the paragraph's text.
        assertTrue(new String(java.nio.file.Files.readAllBytes(BookSession.editedContent(0).toPath()),
                java.nio.charset.StandardCharsets.UTF_8).contains("<p>网页改过的段落</p>"));
        // Saving also closes the editor, so its fragment is no longer attached.
        assertFalse(reader.getSupportFragmentManager().getFragments().contains(dialog));
    }
}
