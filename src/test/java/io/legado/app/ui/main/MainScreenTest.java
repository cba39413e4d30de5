/*
 * Checks the main screen's bottom navigation, the bookshelf double-tap scroll, the discovery
 * search filter and the RSS and My pages. Each test seeds the database before StartApp.launch
 * builds MainActivity. The tap helper clicks a navigation item and idles the main looper, so
 * posted work runs before the asserts. Pages are found through the fragment ids the activity
 * exposes, so the assertions read the live fragment views.
 */
package io.legado.app.ui.main;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import bookshelf.BookshelfFragment;
import discovery.DiscoveryListFragment;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.RssSource;
import io.legado.app.feed.FeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void tap(MainActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        // Idling after each click lets posted page and fragment work run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static int scrollY(RecyclerView list) {
        // The scroll position is read from the list's first child, and a nonzero value counts as
        // scrolled away from the top.
        return ((ViewGroup) list).getChildAt(0).getScrollY();
    }

    @Test
    public void navigationSwitchesPagesAndDoubleTapScrollsBookshelfToTop() throws Exception {
        // Forty books make the shelf long enough for scrolling to position 30 to move it off the
        // top.
        for (int i = 0; i < 40; i++) {
            Book book = new Book();
            book.setBookUrl("https://book.example/" + i);
            book.setName("Book " + i);
            AppDatabase.getInstance().getBookDao().insert(book);
        }
        MainActivity activity = (MainActivity) StartApp.launch(null);
        tap(activity, R.id.menu_rss);
        // Navigation items map to pager pages: RSS to 2, My to 3, bookshelf to 0.
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        tap(activity, R.id.menu_my_config);
        assertEquals(3, activity.getBinding().viewPager.getCurrentItem());
        tap(activity, R.id.menu_bookshelf);
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());

        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at 1080 by 1920, so the shelf list has a height to
        // scroll within.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        BookshelfFragment shelf = (BookshelfFragment) activity.findFragment(activity.fragmentIdAt(0));
        RecyclerView list = shelf.getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(30);
        assertTrue(scrollY(list) > 0);
        // One reselect only records the time; a second one within 300 ms scrolls to the top.
        tap(activity, R.id.menu_bookshelf);
        assertTrue(scrollY(list) > 0);
        tap(activity, R.id.menu_bookshelf);
        // Half a second of looper time lets the scroll to the top that follows the second reselect
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, scrollY(list));
    }

    @Test
    public void discoverySearchNarrowsTheList() throws Exception {
        // The legacyExplore preference is committed before launch; the discovery page is then
        // found by legacyDiscoveryId.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("legacyExplore", true).commit();
        for (String name : new String[]{"Alpha novels", "Beta comics", "Gamma novels"}) {
            BookSource source = new BookSource();
            source.setBookSourceUrl("https://" + name.replace(' ', '.') + ".example");
            source.setBookSourceName(name);
            source.setExploreUrl("/explore");
            AppDatabase.getInstance().getBookSourceDao().insert(source);
        }
        MainActivity activity = (MainActivity) StartApp.launch(null);
        tap(activity, R.id.menu_discovery);
        DiscoveryListFragment discovery = (DiscoveryListFragment) activity.findFragment(activity.legacyDiscoveryId);
        RecyclerView list = discovery.getBinding().recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        SearchView searchView = discovery.getView().findViewById(R.id.search_view);
        // The query is set without submitting. Two of the three names contain "novels", so the
        // list must narrow from 3 rows to 2.
        searchView.setQuery("novels", false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void rssPageListsSourcesSavedThroughItsDaoAndMyPageOpensTheFeed() throws Exception {
        // Two enabled sources are inserted in b, a order; only the row count is checked on the RSS
        // page.
        AppDatabase.getInstance().getRssSourceDao().insert(new RssSource("https://b.rss.example", null, true), new RssSource("https://a.rss.example", null, true));
        MainActivity activity = (MainActivity) StartApp.launch(null);
        tap(activity, R.id.menu_rss);
        RecyclerView list = activity.findFragment(activity.rssId).getView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(activity, R.id.menu_my_config);
        activity.findFragment(activity.myConfigId).getView().findViewById(R.id.tv_feed).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the feed row must start FeedActivity, checked by the class name of the next
        // started intent.
        assertEquals(FeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
