/*
 * Launching the app from the start must yield a MainActivity under the App application, with a
 * bottom navigation of four items.
 */
package io.legado.app;

import android.app.Activity;

import com.moread.reader.R;

import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsToMainScreenWithBottomNavigation() throws Exception {
        // The launch returns the activity it ends on, checked here for its type and its view.
        Activity activity = StartApp.launch(null);
        assertTrue(activity.getApplication() instanceof App);
        assertTrue(activity instanceof MainActivity);
        assertNotNull(activity.findViewById(R.id.bottom_navigation_view));
        assertEquals(4, ((MainActivity) activity).getBinding().bottomNavigationView.getMenu().size());
    }
}
