/*
 * Drives the app from its launcher to the feed's recommend tab and checks two things on its list.
 * Cover images must end up as bitmaps in its ImageViews. Ad slots that get no fill must stay empty
 * and hidden while the retry counter reaches its cap. Both tests use openRecommend, which clicks
 * through the main screen's "my" page to the feed entry, builds the FeedActivity that click asked
 * for, and polls until the list holds eight items.
 */
package io.legado.app.feed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import ads.AdConfig;
import ads.AdController;
import ads.AdState;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed's recommend tab from the launcher: its ad cards load through AdController and the ad
 * stand-in answers no fill; its covers load through the app's Glide module.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdsAndCoversTest {

    /**
     * Depth-first search that returns the first RecyclerView it meets, or null when the subtree
     * has none; a RecyclerView is returned as is, without searching inside it.
     */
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

    /** Launcher, "my" page, "Book feed": the recommend tab's list once its eight rows are bound. */
    private static RecyclerView openRecommend() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_feed).performClick();
        ShadowLooper.idleMainLooper();
        // Under Robolectric the click only records the start request, so the FeedActivity is built
        // here from that recorded Intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next).setup().get();
        View recommend = feed.tabFragment(0).getView();
        RecyclerView list = null;
        // Up to 200 rounds of 25 ms (about five seconds). The list is looked up again each round
        // because the tab may not have created it yet. The loop stops once the adapter holds eight
        // items; on timeout it returns whatever it last found.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != 8); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            list = findList(recommend);
        }
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * An ImageView is treated as a leaf and counts 1 only when its drawable is a BitmapDrawable;
     * any other drawable, or none, counts 0.
     */
    private static int countBitmaps(View view) {
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() instanceof BitmapDrawable ? 1 : 0;
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += countBitmaps(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    @Test
    public void coversLoadThroughTheGlideModule() throws Exception {
        RecyclerView list = openRecommend();
        // Covers finish loading on other threads, so this waits up to about five seconds for the
        // first bitmap before asserting.
        for (int i = 0; i < 200 && countBitmaps(list) == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(countBitmaps(list) > 0);
    }

    @Test
    public void noFillLeavesNoAdCardInTheFeed() throws Exception {
        // A new launch: the retry count is process-wide and starts at zero.
        AdState.retryCount = 0;
        RecyclerView list = openRecommend();
        assertTrue(AdConfig.ready);
        int adCards = 0;
        // The list's first child holds a column of views; each FrameLayout child of that column is
        // counted as an ad slot and must be hidden and empty.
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
