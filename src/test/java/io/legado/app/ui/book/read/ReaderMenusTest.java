/*
 * Drives the reader's in-book search under Robolectric: a text book is opened, and the menu's
 * search button starts the content search screen. A picked hit brings up the reader's search menu,
 * whose up and down buttons move BookSession.chapterPos among the chapter's hits. The pickHit
 * helper reads the search screen from the intent the reader last started, so each call needs a
 * fresh start from the reader. BookSession is shared state and is reset after each test.
 */
package io.legado.app.ui.book.read;

import android.os.Looper;
import android.view.View;

import app.autotask.BookSession;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.book.searchContent.SearchContentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static io.legado.app.ui.book.read.ReaderExtrasTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMenusTest {

    @After
    public void closeBook() {
        // Clears the shared book session so the next test does not start from this one's open
        // book.
        BookSession.reset();
    }

    /** The content search the reader started: "乙" searched, its four hits listed, the hit at index picked. */
    private static SearchContentActivity pickHit(ReadBookActivity reader, int index) throws Exception {
        // getNextStartedActivity takes the reader's latest start off the list, so it serves one
        // search start only; setup() moves the screen through its create and resume steps.
        SearchContentActivity search = Robolectric.buildActivity(SearchContentActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        search.searchView().setQuery("乙", true);
        assertEquals(4, (int) await(4, () -> search.getAdapter().getItemCount()));
        search.getBinding().recyclerView.getLayoutManager().findViewByPosition(index).performClick();
        return search;
    }

    private static int hit(SearchContentActivity search, int index) {
        return ((io.legado.app.ui.book.searchContent.ContentHit) search.getAdapter().items.get(index)).position;
    }

    @Test
    public void aPickedSearchHitShowsTheSearchMenuWhichStepsThroughTheChaptersHits() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(ReadBookTest.shelveTxtBook(true, "字".repeat(99) + "乙", 4));
        ReadView readView = reader.getBinding().readView;
        // 180, 300 lies near the centre of the 360 by 640 dp screen the config sets, where the tap
        // opens the reading menu.
        ReadBookTest.tap(readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        SearchContentActivity search = pickHit(reader, 0);

        // The reader shows the first hit, and the search menu steps through the chapter's four hits (kept within them).
        SearchMenu menu = reader.getBinding().searchMenu;
        assertEquals(true, await(true, () -> menu.getBottomMenuVisible() && menu.binding.searchDown.getVisibility() == View.VISIBLE));
        assertEquals("1/2", ReadBookTest.footer(readView));
        // From hit 0, three clicks reach hit 3; the two extra clicks must leave it there, so the
        // footer shows 2/2 and chapterPos equals the last hit's position.
        for (int i = 0; i < 5; i++) menu.binding.searchDown.performClick();
        assertEquals("2/2", await("2/2", () -> ReadBookTest.footer(readView)));
        assertEquals(hit(search, 3), BookSession.chapterPos);
        menu.binding.searchUp.performClick();
        assertEquals(hit(search, 2), (int) await(hit(search, 2), () -> BookSession.chapterPos));

        // "Results" opens the search again, where a hit picked shows the menu again; "exit" ends the search.
        menu.binding.tvSearchResults.performClick();
        // Advances the main looper's clock by 500 ms so delayed hide work has run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!menu.getBottomMenuVisible());
        // This works only because the Results click started a new search screen; the first pick
        // already took the earlier start.
        pickHit(reader, 1);
        assertEquals(true, await(true, menu::getBottomMenuVisible));
        menu.binding.tvExitSearch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(menu.searchResultPositions.isEmpty());
    }
}
