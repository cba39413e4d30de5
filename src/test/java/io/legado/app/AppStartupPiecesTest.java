package io.legado.app;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.ProcessLifecycle;
import app.log.AppLog;
import app.nostr.sync.LayoutMode;
import app.parse.AppUtils;
import com.moread.reader.R;
import io.legado.app.ui.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The start runs the TV check, attaches the process lifecycle, and the app's toasts (its log's and AppUtils') go through the toast helper. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupPiecesTest {

    @Test
    public void startRunsTvCheckLifecycleAndToastHelper() throws Exception {
        io.legado.app.ui.main.MainActivity main = (io.legado.app.ui.main.MainActivity) StartApp.launch(null);
        // No leanback feature here: the phone layout.
        assertEquals(LayoutMode.NORMAL, App.getLayoutMode());
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycle.INSTANCE.getLifecycle().getCurrentState());

        AppLog.put("Backup failed", null, true);
        ShadowLooper.idleMainLooper();
        assertEquals("Backup failed", ShadowToast.getTextOfLatestToast());
        Toast shown = AppUtils.toast;
        assertNotNull(shown);
        // The next message, from a tap (About, Contributors, open, and no app takes the link), reuses the toast on
        // screen (recreateToast is off).
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_about).performClick();
        android.app.Activity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.tv_contributors).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup ask = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.contributors_url), ((TextView) ask.getChildAt(1)).getText().toString());
        ((ViewGroup) ask.getChildAt(2)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(shown, ShadowToast.getLatestToast());
        assertEquals(about.getString(R.string.can_not_open), ShadowToast.getTextOfLatestToast());
    }
}
