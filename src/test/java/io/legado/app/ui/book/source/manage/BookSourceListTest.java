/*
 * Robolectric tests of the book-source list: importing from a picked file and from a URL, toggling
 * a source, deleting through the row menu, clearing the import dialog's ticks, refusing bad input,
 * and filtering by group. The other source tests reuse its static helpers: await polls a condition
 * while running the main looper, openList reaches the list the way a user does, and row finds a
 * list row by its name. importTicked waits for the import dialog to parse its input, then presses
 * OK and returns the message the dialog showed. Each test reads the result from the database as
 * well as from the list, since saves complete asynchronously.
 */
package io.legado.app.ui.book.source.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.actionmenu.ActionMenuPopup;
import app.adapter.BindingViewHolder;
import app.ui.factory.BookSourceInputDialog;

import com.moread.reader.R;
import com.sun.net.httpserver.HttpServer;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book-source list, reached from the "my" page; import, toggle, row menu. */
@RunWith(RobolectricTestRunner.class)
public class BookSourceListTest {

    /**
     * Polls up to 200 times, running pending main-looper work and sleeping 20 ms each time, which
     * is about four seconds at most; if the condition is still false after that, the final
     * assertTrue fails the test.
     */
    public static void await(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.get());
    }

    /** Opens the book-source list as a user does: the "my" tab, then its "Book sources" row. */
    public static BookSourceActivity openList() throws Exception {
        // Launches the app's main activity with no intent; the cast relies on the launch returning
        // a MainActivity.
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        // The tab click shows the "my" fragment on a posted step, so the looper runs before the
        // fragment's view is read.
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_book_source).performClick();
        // The list activity is not started by Robolectric, so it is built from the intent that the
        // row click recorded.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return (BookSourceActivity) Robolectric.buildActivity(BookSourceActivity.class, intent).setup().get();
    }

    /** Waits for the import dialog to read its input, then saves the ticked sources; gives its message. */
    private static String importTicked(BookSourceActivity activity) throws Exception {
        // Lets the fragment transaction that shows the dialog commit before the fragment is looked
        // up.
        ShadowLooper.idleMainLooper();
        // The dialog is found by the tag it is shown under, which is its class name.
        BookSourceInputDialog dialog = (BookSourceInputDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(BookSourceInputDialog.class.getName());
        // The OK button is enabled once the input has been read, which is the signal that the
        // message is final.
        await(() -> dialog.okButton.isEnabled());
        // The message is captured before OK is pressed, because pressing OK saves the sources and
        // closes the dialog.
        String message = dialog.msgView.getText().toString();
        dialog.okButton.performClick();
        return message;
    }

    /** The row whose name starts with the text. */
    public static View row(RecyclerView list, String name) {
        // Returns the first row whose checkbox text starts with the name, so a name that is a
        // prefix of another matches whichever comes first in the list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((CheckBox) row.findViewById(R.id.cb_book_source)).getText().toString().startsWith(name)) return row;
        }
        // Missing rows fail with the searched name instead of a null.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void importsFromAFileAndAUrlTogglesAndDeletes() throws Exception {
        // Port 0 makes the system choose a free port; the URL typed later reads it back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A JSON array of two entries: an object that is a valid source, and a plain string, which
        // cannot be a source.
        byte[] body = ("[{\"bookSourceUrl\":\"http://b.example\",\"bookSourceName\":\"Source B\",\"bookSourceGroup\":\"web\"},"
                + " \"not a source\"]").getBytes(StandardCharsets.UTF_8);
        // Every request to /sources.json gets status 200 and the same body, with its exact byte
        // length.
        server.createContext("/sources.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BookSourceActivity activity = openList();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // The start saved the book site's four sources.
            await(() -> list.getAdapter().getItemCount() == 4);

            // From a file: the picker hands back the document.
            File file = File.createTempFile("sources", ".json");
            // The file holds a one-source array, so one import takes the list from four rows to
            // five.
            Files.write(file.toPath(), "[{\"bookSourceUrl\":\"http://a.example\",\"bookSourceName\":\"Source A\"}]".getBytes(StandardCharsets.UTF_8));
            shadowOf(activity).clickMenuItem(R.id.menu_import_local);
            // The menu starts a document picker for a result, and the action is checked to be
            // ACTION_OPEN_DOCUMENT.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
            // Hands back the temp file's Uri as though the user had picked it.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            importTicked(activity);
            await(() -> list.getAdapter().getItemCount() == 5);

            // From a URL: the malformed second entry is refused with a message.
            shadowOf(activity).clickMenuItem(R.id.menu_import_onLine);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) ask.findViewById(R.id.edit_view)).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/sources.json");
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String message = importTicked(activity);
            // The refusal message numbers entries from 1, so the string entry, second in the
            // array, is reported as "Entry 2".
            assertTrue(message, message.startsWith("Entry 2 refused"));
            // Only the valid entry is saved, so the count goes from five to six.
            await(() -> list.getAdapter().getItemCount() == 6);
            assertEquals(6, AppDatabase.getInstance().getBookSourceDao().getAll().size());

            // The switch of Source A's row turns that source off.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // Together with the measure call, this gives the list a fixed 1080 by 1920 size before
            // the switch in a row is clicked.
            list.layout(0, 0, 1080, 1920);
            ((Switch) row(list, "Source A").findViewById(R.id.swt_enabled)).performClick();
            // The toggle is written asynchronously; the test waits until the stored source reads
            // as disabled.
            await(() -> !AppDatabase.getInstance().getBookSourceDao().getBookSource("http://a.example").getEnabled());

            // Source B's row menu deletes it, after the confirmation.
            row(list, "Source B").findViewById(R.id.iv_menu_more).performClick();
            ShadowLooper.idleMainLooper();
            // The row menu opens as the latest popup window on the application.
            PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
            RecyclerView menu = (RecyclerView) ((ActionMenuPopup) popup).getBinding().editView;
            ((BindingViewHolder) menu.findViewHolderForAdapterPosition(4)).itemView.performClick();
            // Deleting goes through a confirmation dialog, and its positive button is pressed.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> list.getAdapter().getItemCount() == 5);
            // The deleted source's url no longer finds any row.
            assertEquals(null, AppDatabase.getInstance().getBookSourceDao().getBookSource("http://b.example"));
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            server.stop(0);
        }
    }

    /** Select all, with every source ticked, clears the ticks (ActionClickListener 2); OK then saves none and closes the dialog. */
    @Test
    public void selectAllClearsTheTicksAndOkThenSavesNone() throws Exception {
        BookSourceActivity activity = openList();
        // Two sources, C and D, both ticked when the dialog opens.
        File file = File.createTempFile("sources", ".json");
        Files.write(file.toPath(), "[{\"bookSourceUrl\":\"http://c.example\",\"bookSourceName\":\"C\"},{\"bookSourceUrl\":\"http://d.example\",\"bookSourceName\":\"D\"}]".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).clickMenuItem(R.id.menu_import_local);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        BookSourceInputDialog dialog = (BookSourceInputDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(BookSourceInputDialog.class.getName());
        await(() -> dialog.okButton.isEnabled());
        // With both ticked, select-all acts as a clear.
        dialog.getSelectAllButton().performClick();
        // The button text reads ticked/total: 0 of the 2 parsed sources.
        assertEquals("0/2", dialog.getSelectAllButton().getText().toString());
        dialog.okButton.performClick();
        // With nothing ticked, OK still dismisses the dialog; the test waits for its fragment to
        // be removed.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(BookSourceInputDialog.class.getName()) == null);
        // Four is the start-up count, so neither C nor D was saved.
        assertEquals(4, AppDatabase.getInstance().getBookSourceDao().getAll().size());
    }

    /** An address that answers 404, and text that is no JSON, are each refused with the reason; nothing can be saved. */
    @Test
    public void importSaysWhyWhenTheAddressFailsOrTheTextIsNoJson() throws Exception {
        BookSourceActivity activity = openList();
        // Returns the base address of the book site; the path appended below is one it does not
        // serve.
        String site = booksite.BookSite.useForApp();
        // One loop covers two failures: an address that answers 404, and plain text that is not
        // JSON.
        for (String input : new String[]{site + "/no/such/sources.json", "this is not json"}) {
            shadowOf(activity).clickMenuItem(R.id.menu_import_onLine);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) ask.findViewById(R.id.edit_view)).setText(input);
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            BookSourceInputDialog dialog = (BookSourceInputDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag(BookSourceInputDialog.class.getName());
            // For these inputs the message is the outcome, so the test waits for non-empty text
            // instead of for OK.
            await(() -> dialog.msgView.getText().length() > 0);
            String message = dialog.msgView.getText().toString();
            // URL input must report "HTTP 404"; for the text, any non-empty message passes.
            assertTrue(message, input.startsWith("http") ? message.contains("HTTP 404") : !message.isEmpty());
            // After a failure nothing can be saved, because OK stays disabled.
            assertTrue(!dialog.okButton.isEnabled());
            // The dialog is dismissed and the looper run, so the next pass finds a fresh dialog
            // under the same tag.
            dialog.dismiss();
            ShadowLooper.idleMainLooper();
        }
        // Neither failed input added a source.
        assertEquals(4, AppDatabase.getInstance().getBookSourceDao().getAll().size());
    }

    /** The group menu's "小说" lists the sources of that group only, not those of "网络小说". */
    @Test
    public void groupMenuListsOnlyTheSourcesOfTheExactGroup() throws Exception {
        BookSourceActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        File file = File.createTempFile("sources", ".json");
        // The group name "网络小说" contains "小说", so a substring match would wrongly include this
        // source.
        Files.write(file.toPath(), "[{\"bookSourceUrl\":\"http://n.example\",\"bookSourceName\":\"Net\",\"bookSourceGroup\":\"网络小说\"}]".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).clickMenuItem(R.id.menu_import_local);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        importTicked(activity);
        await(() -> list.getAdapter().getItemCount() == 5);

        // The group filter is a submenu of the options menu with one item per group.
        android.view.SubMenu groups = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_group).getSubMenu();
        for (int i = 0; i < groups.size(); i++) {
            // contentEquals compares the title as a CharSequence, and the matching item is passed
            // to the activity's own selection handler.
            if ("小说".contentEquals(groups.getItem(i).getTitle())) activity.onOptionsItemSelected(groups.getItem(i));
        }
        // The site's four sources are of "小说"; "Net" is not.
        await(() -> list.getAdapter().getItemCount() == 4);
        // After filtering, none of the four remaining rows is the "Net" source.
        for (int i = 0; i < 4; i++) {
            String name = ((CheckBox) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_book_source)).getText().toString();
            assertTrue(name, !name.startsWith("Net"));
        }
    }
}
