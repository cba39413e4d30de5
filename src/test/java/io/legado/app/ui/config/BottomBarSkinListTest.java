/*
 * Robolectric test of the bottom-bar skin list: a skin folder is written to disk, then listed,
 * selected, exported as a zip, shared, edited in the assign screen, protected from a bad import
 * and deleted. The activity is reached from the theme settings; rows renders each row as its name,
 * preview icon count and check mark, so that one assertion checks the whole list. Exports, shares
 * and edits finish on background work, so those steps poll the started-activity queue with a short
 * sleep and a looper run. The selected skin is read from the "bottomBarSkin" preference, and the
 * assign screen's save is checked in the skin's info.json.
 */
package io.legado.app.ui.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.parse.FileUtils;

import com.moread.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BottomBarSkinListTest {

    /**
     * Each position must have a bound view holder, or the itemView read throws.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as its name, its preview icon count and whether it carries the check mark. */
    private static List<String> rows(RecyclerView list) {
        // Builds strings such as "Night 2 ✓": the name, the number of preview images, and " ✓"
        // when the check mark is visible.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + ((ViewGroup) row.findViewById(R.id.ll_preview)).getChildCount()
                    + (row.findViewById(R.id.iv_checked).getVisibility() == View.VISIBLE ? " ✓" : ""));
        }
        return rows;
    }

    @Test
    public void listsSelectsExportsAndDeletesSkins() throws Exception {
        // The skin "Night" is a folder under skinsDir with two 8 by 8 PNG files named bookshelf
        // and home.
        File skin = new File(BottomBarSkin.INSTANCE.skinsDir(), "Night");
        skin.mkdirs();
        for (String slot : new String[]{"bookshelf", "home"}) {
            try (FileOutputStream out = new FileOutputStream(new File(skin, slot))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // info.json maps both images to their "selected" slot.
        Files.write(new File(skin, "info.json").toPath(), "{\"bookshelf\":\"selected\",\"home\":\"selected\"}".getBytes(StandardCharsets.UTF_8));
        // The theme settings page is opened from the "my" page, and its skin row starts the skin
        // list.
        Activity theme = SettingsScreensTest.openFromMyPage((io.legado.app.ui.main.MainActivity) io.legado.app.StartApp.launch(null), R.id.tv_theme_setting);
        theme.findViewById(R.id.tv_bottom_bar_skin).performClick();
        BottomBarSkinActivity activity = Robolectric.buildActivity(BottomBarSkinActivity.class, shadowOf(theme).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.getBinding().recyclerView;
        // The default skin (four built-in icons) is in use; the stored skin shows its two images.
        assertEquals(List.of("Default 4 ✓", "Night 2"), rows(list));

        // A tap selects a skin.
        row(list, 1).performClick();
        ShadowLooper.idleMainLooper();
        // Selecting stores the skin's folder name in the "bottomBarSkin" preference and moves the
        // check mark.
        assertEquals("Night", FileUtils.getPref(activity, "bottomBarSkin", null));
        assertEquals(List.of("Default 4", "Night 2 ✓"), rows(list));

        // Long-press menu: edit, export, share, delete. Export packs the skin's files into a zip and saves it in
        // the folder picked.
        assertTrue(row(list, 1).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the row menu exports the skin.
        shadowOf(menu).clickOnItem(1);
        Intent pick = null;
        // The folder picker is started after background work, so the queue is polled up to 100
        // times, 20 ms apart.
        for (int i = 0; i < 100 && pick == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            pick = next == null ? null : next.intent;
        }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        File folder = Files.createTempDirectory("skins").toFile();
        // The picked folder is returned as a file Uri, and the export writes "Night.zip" into it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
        File zip = new File(folder, "Night.zip");
        try (ZipFile entries = new ZipFile(zip)) {
            // Three entries: the two images plus info.json.
            assertEquals(3, entries.size());
            assertTrue(entries.getEntry("bookshelf") != null && entries.getEntry("info.json") != null);
        }

        // Share offers the zip to other apps as a content Uri that they can read.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // The queue was drained by the loop before this, so the next started intent is the share
        // chooser.
        assertTrue(row(list, 1).performLongClick());
        // Item 2 of the row menu shares the skin.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The chooser wraps the send intent in EXTRA_INTENT, and the zip travels as that intent's
        // EXTRA_STREAM.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Reading the zip through the content resolver shows that another app could open the Uri.
        try (ZipInputStream in = new ZipInputStream(activity.getContentResolver().openInputStream(shared))) {
            List<String> names = new ArrayList<>();
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) names.add(entry.getName());
            assertTrue(names.toString(), names.size() == 3 && names.contains("info.json"));
        }

        // Edit opens the assign screen on the skin, once its info is read.
        assertTrue(row(list, 1).performLongClick());
        // Item 0 of the row menu edits the skin; the assign screen starts once the skin's info has
        // been read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = null;
        for (int i = 0; i < 100 && edit == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            edit = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(BottomBarSkinAssignActivity.class.getName(), edit.getComponent().getClassName());
        // The skin is passed by name in the "editName" extra.
        assertEquals("Night", edit.getStringExtra("editName"));

        // The assign screen lists the four tabs with the skin's images; a tab's normal image is picked from the
        // skin's images and saved with the skin.
        BottomBarSkinAssignActivity assign = Robolectric.buildActivity(BottomBarSkinAssignActivity.class, edit).setup().get();
        RecyclerView tabs = assign.getBinding().recyclerView;
        // The tabs load asynchronously, so the test waits until the adapter has rows.
        for (int i = 0; i < 100 && tabs.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals("Bookshelf", ((TextView) row(tabs, 0).findViewById(R.id.tv_tab)).getText().toString());
        // Only two images are assigned in the skin, so one tab's selected slot shows a bitmap
        // while the next tab's does not.
        assertTrue(((ImageView) row(tabs, 1).findViewById(R.id.iv_selected)).getDrawable() instanceof BitmapDrawable);
        assertFalse(((ImageView) row(tabs, 2).findViewById(R.id.iv_selected)).getDrawable() instanceof BitmapDrawable);
        // Tapping a tab's normal slot opens a dialog listing the skin's two images.
        row(tabs, 0).findViewById(R.id.fl_normal).performClick();
        RecyclerView palette = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, palette.getAdapter().getItemCount());
        // Picking the second image sets the bookshelf tab's normal icon to a bitmap.
        row(palette, 1).performClick();
        assertTrue(((ImageView) row(tabs, 0).findViewById(R.id.iv_normal)).getDrawable() instanceof BitmapDrawable);
        shadowOf(assign).clickMenuItem(R.id.menu_save);
        // Save finishes the screen asynchronously; the test waits up to 100 polls.
        for (int i = 0; i < 100 && !assign.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(assign.isFinishing());
        // After the save, info.json gains "bookshelf_normal":"normal", listed between the two
        // original keys.
        assertEquals("{\"bookshelf\":\"selected\",\"bookshelf_normal\":\"normal\",\"home\":\"selected\"}",
                new String(Files.readAllBytes(new File(skin, "info.json").toPath()), StandardCharsets.UTF_8));

        // A picked zip without info.json is dropped, even one named "..zip": the skins folder and its skin stay.
        File stray = new File(folder, "..zip");
        // A zip whose only entry is readme.txt, named "..zip".
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(stray))) {
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write("hi".getBytes(StandardCharsets.UTF_8));
        }
        // Import opens a picker, and the stray zip is returned as its result.
        shadowOf(activity).clickMenuItem(R.id.menu_import);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(stray)));
        ShadowLooper.idleMainLooper();
        // Dropping the bad zip leaves the existing skin's files in place.
        assertTrue("the skin is kept", new File(skin, "info.json").isFile());
        // The reload counts three images in the skin folder now that the normal image has been
        // saved.
        assertEquals(List.of("Default 4", "Night 3 ✓"), rows(list)); // reloaded: now with its normal image too

        // Delete, once confirmed, removes the skin's folder, falls back to the default skin and reloads the list.
        assertTrue(row(list, 1).performLongClick());
        // Item 3 of the row menu deletes the skin; the confirmation's positive button performs the
        // delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The skin's folder is removed from disk.
        assertFalse(skin.exists());
        // The preference is set to the empty string, which selects the default skin again.
        assertEquals("", FileUtils.getPref(activity, "bottomBarSkin", null));
        // Only the default skin is left, and it is checked.
        assertEquals(List.of("Default 4 ✓"), rows(list));
    }
}
