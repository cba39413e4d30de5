/*
 * Exercises the file manager and the in-app folder picker with real files under Robolectric's app
 * storage. Screens are reached as a user would reach them, from the main screen's My tab. Each
 * step is checked against both the file system and the rows shown in the file list and the path
 * bar. The delete and folder-creation steps are polled for up to 5 seconds, with the main looper
 * idled between checks.
 */
package io.legado.app.ui.file;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileManageScreenTest {

    /**
     * Collects the text_view label of each adapter position in order. It reads view holders, so
     * every row must be bound when it is called.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(com.moread.reader.R.id.text_view)).getText().toString());
        }
        return names;
    }

    /** Opens the My page's row rowId; returns the screen it starts. */
    private static Intent openFromMy(int rowId) throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        // The looper is idled so the My fragment and its view exist before its row is looked up.
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(rowId).performClick();
        // The started intent is returned rather than run, so the caller builds the target activity
        // itself with Robolectric.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void longPressDeleteRemovesTheFileAndTheListShowsItGone() throws Exception {
        // The parent of the app's external files directory is used, and the test expects the path
        // bar to label that folder "root".
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile();
        File dir = new File(root, "books");
        dir.mkdirs();
        new File(dir, "a.txt").createNewFile();
        new File(dir, "b.txt").createNewFile();
        // With books holding a.txt and b.txt, opening books must list "..", a.txt, b.txt and
        // extend the path bar to root, books.
        FileManageActivity activity = Robolectric.buildActivity(FileManageActivity.class, openFromMy(R.id.tv_file_manage)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(com.moread.reader.R.id.recycler_view);
        RecyclerView path = (RecyclerView) activity.findViewById(R.id.rv_path);
        assertEquals(Arrays.asList("root"), rows(path));
        list.findViewHolderForAdapterPosition(rows(list).indexOf("books")).itemView.performClick();
        assertEquals(Arrays.asList("..", "a.txt", "b.txt"), rows(list));
        assertEquals(Arrays.asList("root", "books"), rows(path));

        // Long-press "a.txt" and choose the popup's only entry, "delete".
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // The popup is the latest popup window the application shadow recorded; its own recycler
        // view holds the menu entries.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = (RecyclerView) popup.getContentView().findViewById(com.moread.reader.R.id.recycler_view);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Loops until a.txt is gone from disk and the list has two rows ("..", b.txt), or until 5
        // seconds pass. The asserts below then show which condition was not met.
        for (long end = System.currentTimeMillis() + 5000; new File(dir, "a.txt").exists() || list.getAdapter().getItemCount() != 2; ) {
            if (System.currentTimeMillis() > end) break;
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(new File(dir, "a.txt").exists());
        assertEquals(Arrays.asList("..", "b.txt"), rows(list));

        // The path bar's "root" goes back to the root folder.
        path.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("root"), rows(path));
        assertTrue(rows(list).contains("books"));
    }

    @Test
    public void theInAppFolderPickerMakesAFolderOpensItAndPicksIt() throws Exception {
        // Opening the local import screen makes it start a picker for a result, and that intent is
        // replayed into HandleFileActivity.
        Activity importer = Robolectric.buildActivity(importbook.ImportBookActivity.class,
                openFromMy(R.id.tv_import_local)).setup().get();
        Intent pick = shadowOf(importer).getNextStartedActivityForResult().intent;
        HandleFileActivity picker = Robolectric.buildActivity(HandleFileActivity.class, pick).setup().get();
        // The second entry of the latest alert dialog is chosen; the test expects this to open the
        // folder dialog taken next.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.menu_create_folder).performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(R.id.edit_view)).setText(" Novels ");
        // The name was typed with surrounding spaces, and the checks below expect a folder called
        // exactly "Novels", so the spaces must be trimmed.
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListView list = dialog.findViewById(android.R.id.list);
        // Polls until the folder list shows an entry or 5 seconds pass, idling the looper so the
        // list can refresh.
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        File novels = new File(Environment.getExternalStorageDirectory(), "Novels");
        assertTrue(novels.isDirectory());
        // Folders are listed with a trailing slash, so the new one appears as "Novels/".
        assertEquals("Novels/", list.getAdapter().getItem(0));

        // The new folder opens under the path bar's root; Select folder answers the asker with it.
        shadowOf(list).performItemClick(0);
        RecyclerView path = dialog.findViewById(R.id.rv_path);
        assertEquals(Arrays.asList("root", "Novels"), rows(path));
        dialog.findViewById(R.id.menu_select_folder).performClick();
        assertTrue(picker.isFinishing());
        // Selecting must finish the picker and return a file Uri for the new folder as its result
        // data.
        assertEquals(Uri.fromFile(novels), shadowOf(picker).getResultIntent().getData());
    }
}
