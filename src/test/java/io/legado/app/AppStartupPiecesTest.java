package io.legado.app;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.ProcessLifecycle;
import app.log.AppLog;
import app.nostr.sync.LayoutMode;
import app.parse.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** Job 1: the start runs the TV check, attaches the process lifecycle, and the app's toasts go through the toast helper. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupPiecesTest {

    @Test
    public void startRunsTvCheckLifecycleAndToastHelper() throws Exception {
        StartApp.launch(null);
        // No leanback feature here: the phone layout.
        assertEquals(LayoutMode.NORMAL, App.getLayoutMode());
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycle.INSTANCE.getLifecycle().getCurrentState());

        AppLog.put("Backup failed", null, true);
        ShadowLooper.idleMainLooper();
        assertEquals("Backup failed", ShadowToast.getTextOfLatestToast());
        Toast shown = AppUtils.toast;
        assertNotNull(shown);
        // The next message reuses the toast on screen (recreateToast is off).
        AppLog.put("Restore failed", null, true);
        ShadowLooper.idleMainLooper();
        assertSame(shown, AppUtils.toast);
        assertEquals("Restore failed", ShadowToast.getTextOfLatestToast());
    }
}
