package ads;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.feed.FeedActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 104: the feed's ad cards load through AdController; the ad stand-in answers no fill. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdCardTest {

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void noFillLeavesNoAdCardInTheFeed() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        assertTrue(AdConfig.ready);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_feed).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next).setup().get();
        View recommend = feed.tabFragment(0).getView();
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != 8); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            list = findList(recommend);
        }
        ShadowLooper.idleMainLooper();
        int adCards = 0;
        ViewGroup column = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View item = column.getChildAt(i);
            if (item instanceof FrameLayout) {
                adCards++;
                assertEquals(View.GONE, item.getVisibility());
                assertEquals(0, ((FrameLayout) item).getChildCount());
            }
        }
        assertEquals(2, adCards);
        // Each slot's loads ended with no ad, and were retried while the launch's retries lasted.
        assertEquals(AdController.MAX_RETRIES, AdState.retryCount);
    }
}
