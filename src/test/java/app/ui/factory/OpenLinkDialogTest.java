package app.ui.factory;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import io.legado.app.ui.config.ConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenLinkDialogTest {

    /** Shows the dialog on a screen and presses its button with the given text (cancel or ok). */
    private static OpenLinkDialog showAndPress(ConfigActivity activity, String url, String mimeType, int buttonText) {
        OpenLinkDialog dialog = new OpenLinkDialog(url, mimeType);
        dialog.show(activity.getSupportFragmentManager(), "openLink");
        ShadowLooper.idleMainLooper();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(activity.getString(buttonText))) button.performClick();
        }
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void opensTheLinkWithItsTypeOrTellsWhenNothingCan() {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();

        // Nothing handles the link yet: a toast tells so, no app is started, the dialog closes.
        OpenLinkDialog dialog = showAndPress(activity, "https://books.example/a.epub", "application/epub+zip", android.R.string.ok);
        assertEquals(activity.getString(com.moread.reader.R.string.can_not_open), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isAdded());

        // With a reader for the type installed, a VIEW of the URL with that type starts in a new task.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://books.example/a.epub"), "application/epub+zip");
        ResolveInfo reader = new ResolveInfo();
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "org.example.reader";
        reader.activityInfo.name = "org.example.reader.Open";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, reader);
        dialog = showAndPress(activity, "https://books.example/a.epub", "application/epub+zip", android.R.string.ok);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://books.example/a.epub"), started.getData());
        assertEquals("application/epub+zip", started.getType());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(dialog.isAdded());

        // Cancel only closes the dialog.
        dialog = showAndPress(activity, "https://books.example/a.epub", "application/epub+zip", android.R.string.cancel);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isAdded());
    }
}
