/*
 * Checks that the discovery tab and its container manager stay in step through the app database.
 * Each test inserts explore containers, opens the discovery tab from the main activity, taps its
 * manage entry, and builds the manager activity from the intent the tab recorded. Robolectric
 * records started activities rather than launching them, so the tests build the manager
 * themselves. The first test turns off a container's switch and waits for both the database row
 * and the tab's card list to follow. The second reads the group popup's titles and picks one group
 * to filter by.
 */
package io.legado.app.ui.main.explore.manage;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static io.legado.app.ui.book.source.manage.BookSourceListTest.await;
import static org.robolectric.Shadows.shadowOf;

/** The discovery tab's manager turns a card off, and the tab no longer shows it. */
@RunWith(RobolectricTestRunner.class)
public class ExploreManageTest {

    /**
     * Disabling in the manager must reach the tab through the database alone, because the two
     * screens share no objects here.
     */
    @Test
    public void aDisabledContainerLeavesTheDiscoveryTab() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        AppDatabase db = AppDatabase.getInstance();
        ExploreContainer container = new ExploreContainer();
        container.setSourceName("Site");
        container.setKindTitle("Page one");
        // The container gets only a source name and a page title, which is enough for it to count
        // as one card and one manager row.
        db.getExploreContainerDao().insert(container);
        main.findViewById(R.id.menu_discovery).performClick();
        // Runs the posted fragment transaction so that findFragment returns the discovery fragment
        // with its view created.
        ShadowLooper.idleMainLooper();
        View page = main.findFragment(main.discoveryId).getView();
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // Polls through await rather than asserting at once, because the card list is filled from
        // the database after the tab opens.
        await(() -> cards.getAdapter().getItemCount() == 1);

        page.findViewById(R.id.tv_manage_container).performClick();
        // The tab's click only records the manager intent, so the test takes that intent to build
        // the activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ExploreManageActivity manage = Robolectric.buildActivity(ExploreManageActivity.class, intent).setup().get();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Without a measure and a layout the RecyclerView binds no children, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swt_enabled)).performClick();

        // The check comes from getAll().get(0), which is the only row because a single container
        // was inserted.
        await(() -> !db.getExploreContainerDao().getAll().get(0).getEnabled());
        // Passes only when the tab's adapter drops the disabled card, which shows that the tab
        // filters on the enabled flag.
        await(() -> cards.getAdapter().getItemCount() == 0);
    }

    /** The group filter lists the containers' groups once each, in order, and a picked group shows its containers. */
    @Test
    public void groupFilterListsEachGroupOnceAndFilters() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        AppDatabase db = AppDatabase.getInstance();
        // The three group strings use a comma, a full-width semicolon and an empty value: "b,a"
        // gives b and a, and "a；c" gives a and c. The expected popup is All, No group, then a, b,
        // c, so the test expects the separators to be split, duplicates dropped and names sorted.
        String[] groups = {"b,a", "a；c", ""};
        for (String group : groups) {
            ExploreContainer container = new ExploreContainer();
            container.setSourceName("Site " + group);
            container.setGroupName(group);
            db.getExploreContainerDao().insert(container);
        }
        main.findViewById(R.id.menu_discovery).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.discoveryId).getView().findViewById(R.id.tv_manage_container).performClick();
        ExploreManageActivity manage = Robolectric.buildActivity(ExploreManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // All three containers are listed before any filter is picked.
        await(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(manage).clickMenuItem(R.id.menu_explore_group_filter);
        // The popup is built after the menu click, so the test polls until ShadowPopupMenu has a
        // latest popup.
        await(() -> org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu() != null);
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < popup.getMenu().size(); i++) titles.add(popup.getMenu().getItem(i).getTitle().toString());
        org.junit.Assert.assertEquals(java.util.Arrays.asList(manage.getString(R.string.all), manage.getString(R.string.no_group), "a", "b", "c"), titles);
        // Item 4 is "c", and only the container with "a；c" holds that group, so the list must
        // shrink to one row.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(4));
        await(() -> list.getAdapter().getItemCount() == 1);
    }
}
