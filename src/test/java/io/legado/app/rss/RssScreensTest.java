/*
 * Drives the app's RSS page from the launcher over the sources that StartApp.launch saves. Opening
 * a source shows its sort tabs and articles, and disabling it removes it from the list. An article
 * loads into the WebView and can be starred and unstarred through favourites, and a long-pressed
 * star is deleted once confirmed. Page script changes orientation and closes the reader, the debug
 * screen logs fetch steps, and a 404 source shows its error. Each step uses next to tap and build
 * the Activity requested, then waitFor drains the main looper until loads settle.
 */
package io.legado.app.rss;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Instrumentation;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;
import io.legado.app.ui.rss.article.RssSortActivity;
import io.legado.app.ui.rss.favorites.RssFavoritesActivity;
import io.legado.app.ui.rss.read.ReadRssActivity;
import io.legado.app.ui.rss.source.debug.RssSourceDebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RSS sources, articles, stars and the debug fetch from the app's RSS page, over the RSS site stand-in's sources that the start saves. */
@RunWith(RobolectricTestRunner.class)
public class RssScreensTest {

    @Test
    public void sourceWithTwoSortsShowsTwoTabsAndTheirArticlesAndDisablingHidesIt() throws Exception {
        MainActivity main = rssPage();
        // Tapping the row only records the start request; next turns it into a running
        // RssSortActivity.
        RssSortActivity sorts = (RssSortActivity) next(main, () -> tapRow(rssList(main), "站点快讯"));
        // Waits until the second tab exists and the first sort has loaded its three articles.
        waitFor(() -> sorts.getTabLayout().j(1) != null && sorts.getAdapter().getItemCount() == 3);
        assertEquals("新闻/科技", sorts.getTabLayout().j(0).text + "/" + sorts.getTabLayout().j(1).text);
        assertEquals("港口新开一条夜航线", sorts.getAdapter().getItems().get(0).getTitle());
        // Selects the second tab; its list must then start with the other sort's first title.
        sorts.getTabLayout().j(1).a();
        waitFor(() -> !sorts.getAdapter().getItems().isEmpty() && sorts.getAdapter().getItems().get(0).getTitle().equals("一块更省电的屏幕"));

        // Disabling finishes this screen; showAgain then pauses and resumes the main screen, whose
        // list must now hold only the other two sources.
        shadowOf(sorts).clickMenuItem(R.id.menu_disable_source);
        waitFor(sorts::isFinishing);
        showAgain(main);
        assertEquals(List.of("失效源", "科技列表"), titles(rssList(main)));
    }

    @Test
    public void articleOpensWithItsContentAndAStarShowsInFavouritesUntilUnstarred() throws Exception {
        MainActivity main = rssPage();
        RssSortActivity sorts = (RssSortActivity) next(main, () -> tapRow(rssList(main), "科技列表"));
        // the HTML list's two pages (its next-page rule) are kept, in their order
        waitFor(() -> sorts.getAdapter().getItemCount() == 3);
        assertEquals("一块更省电的屏幕", sorts.getAdapter().getItems().get(0).getTitle());
        // The article list is the fourth child of the binding's root view; tapping its first row
        // opens the reader.
        ReadRssActivity read = (ReadRssActivity) next(sorts, () -> ((RecyclerView) sorts.getBinding().rootView.getChildAt(3)).findViewHolderForAdapterPosition(0).itemView.performClick());
        // The reader renders through loadDataWithBaseURL, so the shadow's last such call holds the
        // page HTML once the content has loaded.
        waitFor(() -> shadowOf(read.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(read.webView).getLastLoadDataWithBaseURL().data.contains("一块更省电的屏幕：正文第一段。"));

        // Starring finishes in the background, so getStarred is polled; favourites is then opened
        // from the main screen, which stays alive, and its selected tab must be the source's name.
        shadowOf(read).clickMenuItem(R.id.menu_rss_star);
        waitFor(read::getStarred);
        RssFavoritesActivity favourites = (RssFavoritesActivity) next(main,
                () -> main.findFragment(main.rssId).getView().findViewById(R.id.tv_favorites).performClick());
        RecyclerView stars = favourites.getStarFragment().getView().findViewById(R.id.recycler_view);
        assertEquals("科技列表", favourites.getBinding().tabLayout.getSelectedTab().text);
        assertEquals(List.of("一块更省电的屏幕"), titles(stars));

        // Reopened from favourites, the article must already show as starred before it is
        // unstarred; after showAgain the star list must be empty.
        ReadRssActivity again = (ReadRssActivity) next(favourites, () -> tapRow(stars, "一块更省电的屏幕"));
        waitFor(again::getStarred);
        shadowOf(again).clickMenuItem(R.id.menu_rss_star);
        waitFor(() -> !again.getStarred());
        showAgain(favourites);
        assertEquals(List.of(), titles(stars));
    }

    @Test
    public void confirmingAStarsDeleteDialogRemovesOnlyThatStar() throws Exception {
        MainActivity main = rssPage();
        // Two stars on one origin are written with raw SQL, so this test does not depend on
        // starring through the reader.
        io.legado.app.data.AppDatabase.getInstance().openDatabase().execSQL("insert into rssStars (origin, link, title) values "
                + "('https://news.example', 'https://news.example/1', 'First'), ('https://news.example', 'https://news.example/2', 'Second')");
        RssFavoritesActivity favourites = (RssFavoritesActivity) next(main,
                () -> main.findFragment(main.rssId).getView().findViewById(R.id.tv_favorites).performClick());
        RecyclerView stars = favourites.getStarFragment().getView().findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        // The row is found by title rather than by a fixed position, since the list order is not
        // assumed.
        stars.findViewHolderForAdapterPosition(titles(stars).indexOf("First")).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The message must be the delete prompt string, a newline, then the title in angle
        // brackets.
        assertEquals(favourites.getString(R.string.sure_del) + "\n<First>",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Only First is deleted, so the list must settle to exactly Second.
        waitFor(() -> titles(stars).equals(List.of("Second")));
    }

    @Test
    public void articlePageScriptTurnsTheScreenAndClosesIt() throws Exception {
        MainActivity main = rssPage();
        RssSortActivity sorts = (RssSortActivity) next(main, () -> tapRow(rssList(main), "科技列表"));
        waitFor(() -> sorts.getAdapter().getItemCount() == 3);
        ReadRssActivity read = (ReadRssActivity) next(sorts, () -> ((RecyclerView) sorts.getBinding().rootView.getChildAt(3)).findViewHolderForAdapterPosition(0).itemView.performClick());
        // The object the WebView registered under the name "app" is fetched from its shadow, and
        // its methods are called directly, as page script would call them.
        ReadRssActivity.JsBridge page = (ReadRssActivity.JsBridge) shadowOf(read.webView).getJavascriptInterface("app");
        // "portrait-secondary" must map to reverse portrait.
        page.setOrientation("portrait-secondary");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, read.getRequestedOrientation());
        page.close();
        assertTrue(read.isFinishing());
    }

    @Test
    public void debugScreenListsTheStepsOfTheFetch() throws Exception {
        MainActivity main = rssPage();
        RssSortActivity sorts = (RssSortActivity) next(main, () -> tapRow(rssList(main), "科技列表"));
        waitFor(() -> sorts.getTabLayout().j(0) != null);
        RssSourceDebugActivity debug = (RssSourceDebugActivity) next(sorts, () -> shadowOf(sorts).clickMenuItem(R.id.menu_debug_source));
        waitFor(() -> lines(debug).contains("⇒ done"));
        String log = String.join("\n", lines(debug));
        // The whole log is passed as each assertion's message, so a failure shows every step.
        assertTrue(log, log.contains("≡ list rule class.item: 2 items"));
        assertTrue(log, log.contains("≡ next page: http://127.0.0.1:"));
        assertTrue(log, log.contains("≡ content rule id.content@html: "));
    }

    @Test
    public void sourceAnswering404ShowsItsErrorAndDoesNotCrash() throws Exception {
        MainActivity main = rssPage();
        RssSortActivity sorts = (RssSortActivity) next(main, () -> tapRow(rssList(main), "失效源"));
        // The 404 source loads no articles; its error appears in the message view, which becomes
        // visible once the load fails.
        waitFor(() -> sorts.getMessage().getVisibility() == View.VISIBLE);
        assertTrue(sorts.getMessage().getText().toString(), sorts.getMessage().getText().toString().contains("HTTP 404"));
        assertEquals(0, sorts.getAdapter().getItemCount());
    }

    /**
     * Launches through the launcher and clicks the RSS menu entry; the looper is drained so the
     * RSS fragment's view exists before callers look it up.
     */
    private static MainActivity rssPage() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_rss).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The user comes back to the screen. */
    private static void showAgain(Activity activity) {
        // Pausing then resuming through Instrumentation mimics a return to the screen, so whatever
        // the screen does on resume runs before the next check.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView rssList(MainActivity main) {
        return main.findFragment(main.rssId).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Reads each row's tv_name text by adapter position; a holder exists only for rows laid out,
     * so this expects every row to be on screen.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /**
     * The title must be in the list; for a missing one indexOf gives -1 and no holder is found.
     */
    private static void tapRow(RecyclerView list, String title) {
        list.findViewHolderForAdapterPosition(titles(list).indexOf(title)).itemView.performClick();
    }

    /**
     * Each debug row's item view is itself the TextView holding one log line.
     */
    private static List<String> lines(RssSourceDebugActivity debug) {
        List<String> out = new ArrayList<>();
        RecyclerView list = debug.getBinding().recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return out;
    }

    /** Does the tap, then opens the Activity it started, as the system would. */
    private static Activity next(Activity from, Runnable tap) {
        // Runs the tap, drains the looper so the start request is recorded, then builds, starts
        // and resumes the named Activity with that Intent; an unknown class fails the test as an
        // AssertionError.
        tap.run();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls against a 15-second deadline in 20 ms steps, draining the main looper each round; the
     * final assertTrue turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
