/*
 * Robolectric test of the settings screen's night background slot: an image is picked and stored,
 * a blur level is set, and the image is cleared. It reaches the background page from the main
 * screen through two ConfigActivity pages, each built from the intent that the page before it
 * started. action taps the view tagged "backgroundImageNight" and picks an item from the menu
 * dialog that appears. The results are read from the preferences through FileUtils and from the
 * files on disk.
 */
package io.legado.app.ui.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.moread.reader.R;

import app.parse.FileUtils;
import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The night background slot: an image picked, blurred and cleared through the settings' background page. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundImageTest {

    /** Taps the slot and picks the action (0 blur, 1 pick, 2 clear) from its menu. */
    private static void action(Activity page, int which) {
        // The slot is found by its view tag "backgroundImageNight" anywhere in the page's window.
        page.getWindow().getDecorView().findViewWithTag("backgroundImageNight").performClick();
        // The tap opens a list dialog, and which selects its item by index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backgroundIsPickedBlurredAndCleared() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        // The "my" page's settings row starts the settings ConfigActivity.
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_setting).performClick();
        Activity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Inside settings, the row tagged "backgroundConfig" starts a second ConfigActivity for
        // the background page.
        settings.getWindow().getDecorView().findViewWithTag("backgroundConfig").performClick();
        Activity page = Robolectric.buildActivity(ConfigActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // A 9 by 9 JPEG written at quality 90 serves as the picked image.
        File image = new File(page.getCacheDir(), "night.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Action 1 starts a picker, and the picked Uri is handed back through receiveResult.
        action(page, 1);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
        String stored = FileUtils.getPrefString(page, "backgroundImageNight", null);
        // The stored path is a file in the app's external files dir whose name starts with
        // "backgroundImageNight" and ends in ".jpg".
        assertTrue(stored, stored.startsWith(new File(page.getExternalFilesDir(null), "backgroundImageNight").getPath()) && stored.endsWith(".jpg"));
        // Same length as the source, so the image is copied in, not referenced by its Uri.
        assertTrue(new File(stored).length() == image.length());

        // Action 0 opens the blur dialog; the SeekBar is its content view's second child.
        action(page, 0);
        AlertDialog blur = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) ((ViewGroup) shadowOf(blur).getView()).getChildAt(1)).setProgress(12);
        blur.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The level is stored under "backgroundImageNightBlurring"; 0 is the fallback if nothing
        // were stored.
        assertEquals(12, FileUtils.getPrefInt(page, 0, "backgroundImageNightBlurring"));
        View row = page.getWindow().getDecorView().findViewWithTag("backgroundImageNight");
        // The slot's second child shows the level as "Blur: 12".
        assertEquals("Blur: 12", ((android.widget.TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());

        action(page, 2);
        // After action 2 the stored image path is gone, so the read falls back to null.
        assertNull(FileUtils.getPrefString(page, "backgroundImageNight", null));
    }
}
