package io.legado.app.ui.book.manage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.util.DBUtil;

import app.binding2.GroupDialog;
import app.core.InsertAdapter;
import app.dialog.AlertBuilder;
import app.ui.binding.EditTextDialogBinding;
import app.ui.dispatch.LambdaDispatcher;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookGroup;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BookGroupAddTest {

    private static EditText editIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The book-group dialog's add prompt (LambdaDispatcher kind 20) confirmed with [name]; waits for the add to end. */
    private static void addInBookGroupDialog(GroupDialog dialog, String name) throws InterruptedException {
        EditTextDialogBinding binding = EditTextDialogBinding.inflate(dialog.getLayoutInflater());
        ((TextView) binding.editView).setText(name);
        new LambdaDispatcher(20, binding, dialog).invoke(null);
        for (int i = 0; i < 500 && dialog.getViewModel().addTask != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull(dialog.getViewModel().addTask);
    }

    @Test
    public void addedGroupsTakeTheLowestFreeBitAndTakenNamesAreRefused() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        DBUtil.performBlocking(db, false, true, connection -> {
            new InsertAdapter(2).insert(connection, Arrays.asList(new BookGroup(1, "Fiction", null, 1, false, 0), new BookGroup(4, "History", null, 2, false, 0)));
            return Unit.INSTANCE;
        });
        BookshelfManageActivity activity = Robolectric.buildActivity(BookshelfManageActivity.class).setup().get();
        GroupDialog dialog = new GroupDialog();
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "groups").commitNow();

        // The group dialog's "add" alert (kind 15): a name typed and confirmed adds the group under bit 2.
        AlertBuilder alert = new AlertBuilder(activity);
        new LambdaDispatcher(15, dialog, null).invoke(alert);
        AlertDialog shown = alert.show();
        editIn(alert.builder.view).setText("Novels");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 500 && db.getGroupDao().getGroup(2) == null; i++) Thread.sleep(10);
        assertEquals("Novels", db.getGroupDao().getGroup(2).getGroupName());

        // The book-group dialog's add (kind 20): the next free bit is 8; a taken name adds nothing.
        addInBookGroupDialog(dialog, "Comics");
        assertEquals("Comics", db.getGroupDao().getGroup(8).getGroupName());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.getWaitDialogLazy().getValue().isShowing());
        addInBookGroupDialog(dialog, "Novels");
        assertEquals("分组已存在", ShadowToast.getTextOfLatestToast());
        assertNull(db.getGroupDao().getGroup(16));
    }
}
