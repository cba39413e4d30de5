/*
 * Tests the auto-task screen reached from the main activity's "my" page. open() gets there by
 * clicks and builds AutoTaskActivity from the intent that was started. addTask fills the add
 * dialog's three fields and confirms, and row reads a row's title text. Tasks are stored through
 * CronTaskManager.INSTANCE, which the tests seed and read directly. CronTaskManager.runDue runs
 * the tasks due at a given instant and returns how many ran. await, borrowed from
 * BookSourceListTest, polls until the list has caught up with those asynchronous changes.
 */
package io.legado.app.ui.autoTask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.autotask.AutoTaskRule;
import app.autotask.CronTaskManager;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Auto tasks from the "my" page; a bad cron is refused, a good one is kept and runs. */
@RunWith(RobolectricTestRunner.class)
public class AutoTaskTest {

    private static void addTask(AutoTaskActivity activity, String name, String cron, String script) {
        // The add menu item opens the dialog fetched next.
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The form's fields are read by position: 0 is the name, 1 the cron, 2 the script.
        // Reordering the dialog's fields would break this.
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText(name);
        ((EditText) form.getChildAt(1)).setText(cron);
        ((EditText) form.getChildAt(2)).setText(script);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the save, or the refusal toast, has happened before the caller
        // checks.
        ShadowLooper.idleMainLooper();
    }

    /** The app, the "my" page, its "Auto tasks" row. */
    private static AutoTaskActivity open() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        // The "my" fragment's auto-task row starts the activity that is captured next.
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_auto_task).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AutoTaskActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView list, int position) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_book_source)).getText().toString();
    }

    /** Saved tasks list in their sort order, a new one goes last, a switch keeps the rest; the soft keyboard pads the screen. */
    @Test
    public void tasksListInOrderANewOneLastAndTheKeyboardPadsTheScreen() throws Exception {
        // The last argument is the sort order: 5 here and 2 below. The tasks are saved out of that
        // order, so the list must sort them rather than keep insertion order.
        CronTaskManager.INSTANCE.save(new AutoTaskRule("b", "Later", true, null, null, null, null, null, "2", null, null, null, true, 0, null, null, null, 5));
        CronTaskManager.INSTANCE.save(new AutoTaskRule("a", "First", true, null, null, null, null, null, "1", null, null, null, true, 0, null, null, null, 2));
        AutoTaskActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An empty cron is accepted, unlike the malformed one in the next test.
        addTask(activity, "New", "", "3");
        // Also waits for position 2's view holder to exist, since row() reads it.
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(java.util.Arrays.asList("First  ", "Later  ", "New  "), java.util.Arrays.asList(row(list, 0), row(list, 1), row(list, 2)));
        // The new task's sort order is one past the highest so far: 5 + 1 = 6.
        assertEquals(6, activity.getViewModel().getTasks().get(2).getSortOrder());
        // Switched off, a task keeps its script.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swt_enabled).performClick();
        // get(0) is "First", the task whose script is "1".
        await(() -> !CronTaskManager.INSTANCE.getAll().get(0).isEnabled());
        assertEquals("1", CronTaskManager.INSTANCE.getAll().get(0).getScript());

        android.view.View root = activity.getBinding().getRoot();
        // A 300 px keyboard inset at the bottom must become the root's bottom padding.
        root.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.ime(), android.graphics.Insets.of(0, 0, 0, 300)).build());
        assertEquals(300, root.getPaddingBottom());
        // With the keyboard gone, the navigation bar's height is kept clear.
        root.dispatchApplyWindowInsets(new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.navigationBars(), android.graphics.Insets.of(0, 0, 0, 48)).build());
        assertEquals(48, root.getPaddingBottom());
    }

    @Test
    public void badCronIsRefusedAndAGoodOneRuns() throws Exception {
        AutoTaskActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Minute 61 is outside 0–59, so the task is refused with a toast and the list stays empty.
        addTask(activity, "Sum", "61 * * * *", "1 + 1");
        assertEquals("Invalid cron expression", ShadowToast.getTextOfLatestToast());
        addTask(activity, "Sum", "* * * * *", "1 + 1");
        await(() -> list.getAdapter().getItemCount() == 1);

        // A cron for the selected task: a bad one is refused, a good one is kept.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_book_source).performClick();
        for (String cron : new String[]{"every minute", "*/5 * * * *"}) {
            shadowOf(activity).clickMenuItem(R.id.menu_set_cron);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.edit_view)).setText(cron);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Invalid cron expression", ShadowToast.getTextOfLatestToast());
        await(() -> "*/5 * * * *".equals(activity.getViewModel().getTasks().get(0).getCron()));

        // At a minute the cron names, the scheduler runs the task's script and keeps its result.
        long tenPast = java.time.ZonedDateTime.now().withMinute(10).toInstant().toEpochMilli();
        assertEquals(1, CronTaskManager.runDue(tenPast));
        assertEquals(0, CronTaskManager.runDue(tenPast + 60_000));
        // Reads the stored result straight from the auto_task_rules table through Room's blocking
        // helper.
        String result = androidx.room.util.DBUtil.performBlocking(io.legado.app.data.AppDatabase.getInstance(), true, false, connection -> {
            androidx.sqlite.SQLiteStatement row = connection.prepare("select lastResult from auto_task_rules");
            try {
                // Steps to the first row only; the table holds the single task added above.
                row.step();
                return row.getText(0);
            } finally {
                row.close();
            }
        });
        // The script "1 + 1" evaluated to "2".
        assertEquals("2", result);
    }
}
