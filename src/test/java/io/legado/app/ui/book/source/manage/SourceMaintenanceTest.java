/*
 * Robolectric test of source maintenance from the list screen: moving a source to the top,
 * deleting it with its cached variables, then tagging and deleting every source through the select
 * bar. count runs a one-value SQL query on the app's database, and the test first inserts two
 * cache rows directly, so it can check which rows the delete removes. menu and overflow tap an
 * entry by adapter position in a row's popup or in the select bar's popup. The test relies on the
 * four sources saved at start-up and on BookSourceListTest.await to wait for asynchronous changes.
 */
package io.legado.app.ui.book.source.manage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.actionmenu.ActionMenuPopup;

import com.moread.reader.R;

import io.legado.app.data.AppDatabase;
import io.legado.app.ui.widget.SelectActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static io.legado.app.ui.book.source.manage.BookSourceListTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Moving a source to the top, deleting one with its variables, deleting the selection. */
@RunWith(RobolectricTestRunner.class)
public class SourceMaintenanceTest {

    /**
     * Runs a query that yields one number, such as count(*), binding arg to the first "?".
     */
    private static long count(String sql, String arg) {
        return DBUtil.performBlocking(AppDatabase.getInstance(), true, false, connection -> {
            // The statement is closed in finally, so it is released even when step or getLong
            // throws.
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, arg);
                // A single step moves onto the one result row, and column 0 holds the count.
                statement.step();
                return statement.getLong(0);
            } finally {
                statement.close();
            }
        });
    }

    /** Taps the entry at position of the row's menu. */
    private static void menu(BookSourceActivity activity, RecyclerView list, String name, int position) {
        // Opens the named row's popup menu and lets the posted show run before the popup is read.
        row(list, name).findViewById(R.id.iv_menu_more).performClick();
        ShadowLooper.idleMainLooper();
        ActionMenuPopup popup = (ActionMenuPopup) shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((RecyclerView) popup.getBinding().editView).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the entry at position of the select bar's overflow. */
    private static void overflow(BookSourceActivity activity, SelectActionBar bar, int position) {
        // The select bar's more button opens its own ActionMenuPopup, read and tapped the same way
        // as a row menu.
        bar.binding.moreButton.performClick();
        ShadowLooper.idleMainLooper();
        ActionMenuPopup popup = (ActionMenuPopup) shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((RecyclerView) popup.getBinding().editView).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String firstName(RecyclerView list) {
        // Checkbox text of the row at adapter position 0, used to see which source is listed
        // first.
        return ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_book_source)).getText().toString();
    }

    @Test
    public void movesToTopDeletesWithVariablesAndDeletesTheSelection() throws Exception {
        // The list starts with the four sources saved at start-up.
        BookSourceActivity activity = BookSourceListTest.openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 4);
        String url = "";
        // Finds the url of the source named "书城（接口）" among all stored sources.
        for (io.legado.app.data.entities.BookSource s : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (s.getBookSourceName().equals("书城（接口）")) url = s.getBookSourceUrl();
        }
        // The lambdas below need an effectively final variable, and url is reassigned in the loop,
        // so its value is copied here.
        String key = url;
        DBUtil.performBlocking(AppDatabase.getInstance(), false, true, connection -> {
            // The second row is a variable of another source whose url is this one's plus "m".
            for (String k : new String[]{"v_" + key + "_token", "v_" + key + "m_token"}) {
                // Inserts two cache rows with the value 'abc': "v_<url>_token" belongs to this
                // source, and "v_<url>m_token" has the same prefix followed by "m".
                SQLiteStatement statement = connection.prepare("insert into caches (`key`, `value`) values (?, 'abc')");
                statement.bindText(1, k);
                statement.step();
                statement.close();
            }
            return null;
        });

        // Entry 0 of the row menu moves the source to the top; the wait ends once it is listed
        // first.
        menu(activity, list, "书城（接口）", 0);
        await(() -> firstName(list).startsWith("书城（接口）"));

        // Entry 4 of the row menu deletes the source, after the confirmation below.
        menu(activity, list, "书城（接口）", 4);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 3);
        // The source's own variable is removed.
        assertEquals(0, count("select count(*) from caches where `key` = ?", "v_" + key + "_token"));
        // The key that differs only by the "m" after the url survives, so the delete matches the
        // whole key, not a prefix of it.
        assertEquals("the other source's variable is kept", 1, count("select count(*) from caches where `key` = ?", "v_" + key + "m_token"));
        // The source row itself is also gone from book_sources.
        assertEquals(0, count("select count(*) from book_sources where bookSourceUrl = ?", key));

        // Select all; the bar's overflow adds them to a group, then deletes them.
        SelectActionBar bar = activity.findViewById(R.id.select_action_bar);
        // Select-all ticks the three remaining sources.
        bar.binding.selectAllBox.performClick();
        // Entry 2 of the overflow asks for a group name to add.
        overflow(activity, bar, 2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) ask.findViewById(R.id.edit_view)).setText("mine");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new group is appended to the existing one with a comma: "小说" becomes "小说,mine"; the
        // first stored source is checked.
        await(() -> "小说,mine".equals(AppDatabase.getInstance().getBookSourceDao().getAll().get(0).getBookSourceGroup()));
        // Entry 4 of the overflow deletes the selection; the test clicks no confirmation and waits
        // for an empty list.
        overflow(activity, bar, 4);
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, AppDatabase.getInstance().getBookSourceDao().getAll().size());
    }
}
