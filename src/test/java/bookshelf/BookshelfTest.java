/*
 * Runs the bookshelf screens end to end under Robolectric with the app's Room database. Books and
 * groups are inserted straight through the DAOs, the app is launched, and the test taps the shelf
 * menu, the manager screen and their dialogs. Results that reach the main thread later are awaited
 * by polling with waitFor. The shelf's contents are read as the texts of its list's views in tree
 * order.
 */
package bookshelf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.moread.reader.R;

import app.binding2.GroupDialog;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.manage.BookshelfManageActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {

    /**
     * The URL is built from the name, so each call gives its own book URL; order sets the default
     * shelf order and latestChapterTime the update sort.
     */
    private static void book(String name, int order, long latestChapterTime) {
        Book book = new Book();
        book.setBookUrl("https://book.example/" + name);
        book.setName(name);
        book.setOrder(order);
        book.setLatestChapterTime(latestChapterTime);
        AppDatabase.getInstance().getBookDao().insert(book);
    }

    /**
     * Polls up to 500 rounds, about five seconds, and fails through the final assertion if the
     * condition never holds; the sleep gives background threads time to run, and the idle runs
     * what they posted.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first, so texts come out in view-tree order; empty TextViews are skipped.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The book names the shelf's list shows, in order. */
    private static List<String> shelf(BookshelfFragment fragment) {
        List<String> out = new ArrayList<>();
        texts(fragment.getView().findViewById(R.id.recycler_view), out);
        return out;
    }

    /**
     * The shelf is the fragment at position 0 of the main activity.
     */
    private static BookshelfFragment shelfOf(MainActivity activity) {
        return (BookshelfFragment) activity.findFragment(activity.fragmentIdAt(0));
    }

    private static void menu(BookshelfFragment fragment, int itemId) {
        ((Toolbar) fragment.getView().findViewById(R.id.title_bar)).getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the bookshelf manager from the shelf's menu and checks the book named name. */
    private static BookshelfManageActivity manageAndCheck(MainActivity main, String name) throws InterruptedException {
        menu(shelfOf(main), R.id.menu_bookshelf_manage);
        // Robolectric records started activities instead of launching them, so the manager is
        // built from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        BookshelfManageActivity manage = (BookshelfManageActivity) Robolectric.buildActivity(BookshelfManageActivity.class, intent).setup().get();
        List<View> rows = new ArrayList<>();
        waitFor(() -> {
            // findViewsWithText wants an ArrayList<View>, and the raw-List cast lets the
            // List-typed rows be passed; the first match is then cast and clicked as the book's
            // check box.
            manage.getBinding().getRoot().findViewsWithText((ArrayList<View>) (List) rows, name, View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        ((CheckBox) rows.get(0)).performClick();
        return manage;
    }

    @Test
    public void aBookMovedToANewGroupInTheManagerShowsUnderThatGroupsTab() throws Exception {
        book("Dune", 1, 0);
        book("Emma", 2, 0);
        MainActivity main = (MainActivity) StartApp.launch(null);
        BookshelfManageActivity manage = manageAndCheck(main, "Dune");

        // Move to group → the group dialog; its add button asks for a name, OK adds the group.
        shadowOf(manage).clickMenuItem(R.id.menu_move_to_group);
        GroupDialog groups = (GroupDialog) manage.getSupportFragmentManager().findFragmentByTag("groupSelect");
        groups.getView().findViewById(R.id.menu_add_group).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) alert.findViewById(R.id.edit_view)).setText("Classics");
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new group appears in the dialog's list asynchronously; tapping it moves the checked
        // book into it.
        waitFor(() -> groups.getGroupList().getChildCount() == 1);
        assertEquals("Classics", ((TextView) groups.getGroupList().getChildAt(0)).getText().toString());
        groups.getGroupList().getChildAt(0).performClick();

        // The shelf: tabs All and Classics; Classics holds Dune only.
        TabLayout tabs = shelfOf(main).getView().findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.j(1).a();
        waitFor(() -> shelf(shelfOf(main)).equals(Arrays.asList("Dune")));
        tabs.j(0).a();
        waitFor(() -> shelf(shelfOf(main)).equals(Arrays.asList("Dune", "Emma")));
    }

    /** The shelf menu's group dialog: a group added takes the lowest free bit of the groups saved; a taken name adds nothing. */
    @Test
    public void theGroupDialogAddsAGroupUnderTheLowestFreeBitAndRefusesATakenName() throws Exception {
        // Groups are inserted with ids 1 and 4 inside a blocking database call on a connection,
        // which leaves 2 as the lowest free bit.
        androidx.room.util.DBUtil.performBlocking(AppDatabase.getInstance(), false, true, connection -> {
            new app.core.InsertAdapter(2).insert(connection, Arrays.asList(new io.legado.app.data.entities.BookGroup(1, "Fiction", null, 1, false, 0),
                    new io.legado.app.data.entities.BookGroup(4, "History", null, 2, false, 0)));
            return kotlin.Unit.INSTANCE;
        });
        MainActivity main = (MainActivity) StartApp.launch(null);
        menu(shelfOf(main), R.id.menu_group_manage);
        app.ui.group.BookGroupDialog groups = (app.ui.group.BookGroupDialog) main.getSupportFragmentManager().findFragmentByTag("bookGroupDialog");
        // Each pair is a name and the toast text expected for it: first a new name, then one
        // already taken.
        for (String[] add : new String[][]{{"Comics", "添加成功"}, {"Fiction", "分组已存在"}}) {
            groups.getView().findViewById(R.id.menu_add_group).performClick();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) alert.findViewById(R.id.edit_view)).setText(add[0]);
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> add[1].equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
        // With 1 and 4 taken, Comics gets 2; had the taken name been added it would have got 8, so
        // an empty 8 shows it was refused.
        assertEquals("Comics", AppDatabase.getInstance().getGroupDao().getGroup(2).getGroupName());
        assertEquals(null, AppDatabase.getInstance().getGroupDao().getGroup(8));
        // Three rows: the two inserted groups and Comics.
        waitFor(() -> groups.getGroupList().getChildCount() == 3);
    }

    @Test
    public void aBookDeletedInTheManagerLeavesTheShelf() throws Exception {
        book("Dune", 1, 0);
        book("Emma", 2, 0);
        MainActivity main = (MainActivity) StartApp.launch(null);
        // Waiting for both books first makes the later single-book state come from the delete
        // rather than from a shelf still loading.
        waitFor(() -> shelf(shelfOf(main)).equals(Arrays.asList("Dune", "Emma")));
        BookshelfManageActivity manage = manageAndCheck(main, "Emma");
        shadowOf(manage).clickMenuItem(R.id.menu_del_selection);
        // The delete asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shelf(shelfOf(main)).equals(Arrays.asList("Dune")));
    }

    @Test
    public void theShelfSortsByTheChosenOrder() throws Exception {
        book("Dune", 1, 100);
        book("Emma", 2, 300);
        book("Ivanhoe", 3, 200);
        MainActivity main = (MainActivity) StartApp.launch(null);
        // The default order follows each book's order value: 1, 2, 3.
        waitFor(() -> shelf(shelfOf(main)).equals(Arrays.asList("Dune", "Emma", "Ivanhoe")));
        // By update time: the newest latest chapter first.
        menu(shelfOf(main), R.id.menu_sort_update);
        // Latest chapter times of 300, 200 and 100 give Emma, Ivanhoe, Dune.
        waitFor(() -> shelf(shelfOf(main)).equals(Arrays.asList("Emma", "Ivanhoe", "Dune")));
    }

    @Test
    public void pullingTheShelfDownUpdatesItsBooksFromTheirSource() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        // booksite.BookSite.useForApp gives the base URL on which the book's URLs and origin are
        // built; the book is inserted after launch, and the shelf is awaited until it shows it.
        String site = booksite.BookSite.useForApp();
        Book book = new Book();
        book.setBookUrl(site + "/book/1");
        book.setTocUrl(site + "/book/1/toc/1");
        book.setOrigin(site);
        book.setName("星海归途");
        AppDatabase.getInstance().getBookDao().insert(book);
        BookshelfFragment shelf = shelfOf(main);
        waitFor(() -> shelf(shelf).equals(Arrays.asList("星海归途")));

        View root = main.getWindow().getDecorView();
        // The window is measured and laid out at 1080 by 1920, so the refresh layout has a size
        // and takes touches.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View refresh = shelf.getView().findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // One gesture with a shared down time: press at y 10, drag to 600 and lift there, a
        // 590-pixel pull at x 100.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The source's paged TOC (a volume heading and five chapters) gives the count and the latest chapter.
        waitFor(() -> shelf(shelf).contains("第5章 回声5"));
        // Six chapters: the volume heading counts alongside the five chapters.
        assertEquals(6, AppDatabase.getInstance().getBookDao().getBook(site + "/book/1").getTotalChapterNum());
    }
}
