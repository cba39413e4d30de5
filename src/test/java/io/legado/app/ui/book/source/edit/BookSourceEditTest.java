/*
 * Robolectric tests that drive the book-source editor from the source list's row menu, then its
 * save, its JS editor, its debug screen and its assist-key popup. openEditor is shared by every
 * test: it opens the list through BookSourceListTest, waits for the four sources that start-up
 * saved, and builds the editor from the intent that the row menu started. field finds an editor
 * input by the label shown beside it. The tests poll with BookSourceListTest.await because saving,
 * loading and debugging finish on later main-looper turns.
 */
package io.legado.app.ui.book.source.edit;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.actionmenu.ActionMenuPopup;

import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity;
import io.legado.app.ui.book.source.manage.BookSourceActivity;
import io.legado.app.ui.book.source.manage.BookSourceListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The source editor and the debug screen, reached from a row menu of the source list. */
@RunWith(RobolectricTestRunner.class)
public class BookSourceEditTest {

    /** The editor of the book site's HTML source, opened through its row menu's "edit". */
    public static BookSourceEditActivity openEditor() throws Exception {
        // The list is built by the shared helper, which reaches it through the main screen's "my"
        // tab.
        BookSourceActivity list = BookSourceListTest.openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows arrive asynchronously, so the row lookup below waits until all four start-up
        // sources are bound.
        BookSourceListTest.await(() -> rows.getAdapter().getItemCount() == 4);
        // Matches the row by the start of its checkbox text, so "书城（网页）" selects that row alone
        // among the four.
        BookSourceListTest.row(rows, "书城（网页）").findViewById(R.id.iv_menu_more).performClick();
        // Lets the click's posted work run so that the popup exists before it is read.
        ShadowLooper.idleMainLooper();
        // The row menu is an ActionMenuPopup; its editView list holds the entries, and adapter
        // position 2 is the entry clicked here.
        ActionMenuPopup popup = (ActionMenuPopup) shadowOf(list.getApplication()).getLatestPopupWindow();
        ((RecyclerView) popup.getBinding().editView).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric records started activities without launching them, so the editor is built by
        // hand from the recorded intent, which carries which source to edit.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(BookSourceEditActivity.class, intent).setup().get();
    }

    /**
     * Looks up an editor input by its label text, which is the source's field key (for example
     * "ruleSearch.bookList"), and returns that row's EditText.
     */
    private static EditText field(BookSourceEditActivity editor, String key) {
        RecyclerView rows = editor.findViewById(R.id.recycler_view);
        // Goes through every adapter position in order and returns the first label that matches;
        // each position must have a bound view holder.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_label)).getText().toString().equals(key)) return row.findViewById(R.id.edit_text);
        }
        // An unknown key fails the test at once instead of returning null.
        throw new AssertionError("no field " + key);
    }

    @Test
    public void editsAndSavesASourceAndReturnsItsUrl() throws Exception {
        BookSourceEditActivity editor = openEditor();
        // The url is read before any edit so that it can later be compared with the result and
        // used as the database key.
        String url = field(editor, "bookSourceUrl").getText().toString();
        // The loaded rule shows that the editor was filled from the stored source before anything
        // is changed.
        assertEquals("@css:li.book", field(editor, "ruleSearch.bookList").getText().toString());
        field(editor, "bookSourceName").setText("书城（改）");
        field(editor, "ruleSearch.author").setText("class.author@text");
        // Both edits are saved by the one menu action; neither field is committed when it is
        // typed.
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        // Saving finishes the editor asynchronously, so the test polls instead of checking at
        // once.
        BookSourceListTest.await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result intent's "origin" extra carries the url of the saved source, so a caller can
        // tell which source changed.
        assertEquals(url, shadowOf(editor).getResultIntent().getStringExtra("origin"));
        // Both assertions read the row back from the database, which proves that the save was
        // stored and not just shown.
        assertEquals("书城（改）", AppDatabase.getInstance().getBookSourceDao().getBookSource(url).getBookSourceName());
        assertEquals("class.author@text", AppDatabase.getInstance().getBookSourceDao().getBookSource(url).getRuleSearch().getAuthor());
    }

    /** The JS editor opens from the source editor's menu, on the saved source, and edits and saves its script. */
    @Test
    public void opensTheJsEditorOnTheSource() throws Exception {
        BookSourceEditActivity editor = openEditor();
        // The url is kept so the test can check that the JS editor is opened on this same source
        // and saves to it.
        String url = field(editor, "bookSourceUrl").getText().toString();
        shadowOf(editor).clickMenuItem(R.id.menu_edit_js);
        // The launch is asynchronous; peek leaves the intent queued for the getNextStartedActivity
        // call below.
        BookSourceListTest.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(JsSourceEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("sourceUrl"));
        // The activity is built from the recorded intent, so it receives the "sourceUrl" extra
        // checked above.
        JsSourceEditActivity js = Robolectric.buildActivity(JsSourceEditActivity.class, intent).setup().get();
        // The web editor's page fails to load (its WebView client is told): the code view takes over.
        android.webkit.WebView web = (android.webkit.WebView) js.getBinding().webContainer.getChildAt(0);
        // The Proxy answers every call with whether the method is isForMainFrame, so
        // isForMainFrame() returns true and the error counts as a failure of the page itself; the
        // anonymous WebResourceError reports ERROR_FILE_NOT_FOUND with the description "not
        // found".
        web.getWebViewClient().onReceivedError(web, (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame")),
                new android.webkit.WebResourceError() {
                    public int getErrorCode() { return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND; }
                    public CharSequence getDescription() { return "not found"; }
                });
        // The switch to the code view happens on a later looper turn.
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, js.getBinding().codeView.getVisibility());

        // An edit, coloured (a comment grey): leaving (the up arrow) asks first; "Yes" (keep editing) stays.
        js.getBinding().codeView.setText("// @loginMenu: 1\nbar()");
        // getSpans(0, 2) takes the colour spans over the leading "//"; 0xFF808080 is opaque grey
        // with the red, green and blue channels each at 0x80.
        assertEquals(0xFF808080, js.getBinding().codeView.getText().getSpans(0, 2, android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        // android.R.id.home is the up arrow, so this takes the same path as leaving by the
        // toolbar.
        shadowOf(js).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("There are unsaved changes. Keep editing?", shadowOf(prompt).getMessage().toString());
        // The positive button here means keep editing, so the activity must not finish.
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Both parts are checked together: the prompt has closed and the editor is still open.
        assertTrue(!prompt.isShowing() && !js.isFinishing());

        // Save stores the script with the login-menu stamp set to the save time; then leaving asks nothing.
        shadowOf(js).clickMenuItem(R.id.menu_save);
        // Saving sets RESULT_OK asynchronously, and the test waits on that result code before it
        // reads the database.
        BookSourceListTest.await(() -> shadowOf(js).getResultCode() == Activity.RESULT_OK);
        io.legado.app.data.entities.BookSource saved = AppDatabase.getInstance().getBookSourceDao().getBookSource(url);
        // The typed stamp "1" is replaced by the saved lastUpdateTime: if that time read 42,
        // mainJs would be "// @loginMenu: 42\nbar()".
        assertEquals("// @loginMenu: " + saved.getLastUpdateTime() + "\nbar()", saved.getMainJs());
        // Clearing Robolectric's record of the latest dialog makes the null check below prove that
        // no new prompt appeared.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        shadowOf(js).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        assertEquals(null, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(js.isFinishing());
    }

    @Test
    public void debugsASourceAgainstTheBookSite() throws Exception {
        BookSourceEditActivity editor = openEditor();
        // The debug screen receives the source through the intent that this menu item starts.
        shadowOf(editor).clickMenuItem(R.id.menu_debug_source);
        BookSourceListTest.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        BookSourceDebugActivity debug = Robolectric.buildActivity(BookSourceDebugActivity.class, intent).setup().get();
        ((SearchView) debug.findViewById(R.id.search_view)).setQuery("星海", true);
        // The run is done once the last log line contains "finished"; earlier lines are still
        // being appended.
        BookSourceListTest.await(() -> !debug.getLogs().isEmpty() && debug.getLogs().get(debug.getLogs().size() - 1).contains("finished"));
        String log = String.join("\n", debug.getLogs());
        // Each assertion passes the whole log as its failure message, so a failure shows what the
        // run printed.
        assertTrue(log, log.contains("books found: 1"));
        assertTrue(log, log.contains("name: 星海归途"));
        assertTrue(log, log.contains("chapters: 6")); assertTrue(log, log.contains("《星海归途》第1章 启程"));
        RecyclerView lines = debug.findViewById(R.id.recycler_view);
        // The log list on screen has exactly one row for each collected log line.
        assertEquals(debug.getLogs().size(), lines.getAdapter().getItemCount());
    }

    /** The menu's assist keys: "keyConfig" opens the key configuration, a key added there is listed and typed. */
    @Test
    public void assistKeyAddedInTheKeyConfigurationIsTypedIntoTheField() throws Exception {
        BookSourceEditActivity editor = openEditor();
        shadowOf(editor).clickMenuItem(R.id.menu_keyboard_assists);
        // The assist keys are shown in a KeyMenuPopup whose content view is a LinearLayout with
        // one child per entry.
        app.keyconfig.KeyMenuPopup popup = (app.keyconfig.KeyMenuPopup) shadowOf(editor.getApplication()).getLatestPopupWindow();
        android.widget.LinearLayout menu = (android.widget.LinearLayout) popup.getContentView();
        // Before any key is added, the popup holds a single entry, which opens the key
        // configuration.
        BookSourceListTest.await(() -> menu.getChildCount() == 1);
        menu.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The configuration is shown as a fragment on the editor, found by its tag
        // "KeyConfigFragment".
        app.keyconfig.KeyConfigFragment config = (app.keyconfig.KeyConfigFragment) editor.getSupportFragmentManager().findFragmentByTag("KeyConfigFragment");
        // Adding an assist opens an AlertDialog with separate key and value inputs.
        config.requireView().findViewById(R.id.menu_add_assist).performClick();
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) alert.findViewById(R.id.key_edit)).setText("@css:");
        ((EditText) alert.findViewById(R.id.value_edit)).setText("@css:li.item");
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A saved key shows up in two places, the configuration's list and the editor's popup, so
        // the test waits for both.
        BookSourceListTest.await(() -> config.getAssistList().getChildCount() == 1 && menu.getChildCount() == 2);
        // The configuration row shows the key, two spaces, then the value.
        assertEquals("@css:  @css:li.item", ((TextView) config.getAssistList().getChildAt(0)).getText().toString());
        EditText field = field(editor, "ruleSearch.name");
        // The field is emptied and focused so that the inserted text lands in it and nothing else.
        field.setText("");
        field.requestFocus();
        // Child 0 is now the added key; the assertion below confirms that tapping it types the
        // value, not the key.
        menu.getChildAt(0).performClick();
        assertEquals("@css:li.item", field.getText().toString());
        // A backward selection (the anchor after the cursor): the key replaces the selected characters.
        field.setText("abcdefg");
        // The anchor is at 5 and the cursor at 2, so characters 2 to 4 ("cde") are selected; the
        // value replaces them, which leaves "ab" + "@css:li.item" + "fg".
        android.text.Selection.setSelection(field.getText(), 5, 2);
        menu.getChildAt(0).performClick();
        assertEquals("ab@css:li.itemfg", field.getText().toString());
    }
}
