/*
 * Runs the app's search session for an author name and waits for it to finish. It checks that each
 * of two books appears once from each of the site's two sources. It then opens another book by
 * title and author through BookOpener and checks the book was saved to the database. A latch
 * released on finish or cancel lets the test wait up to 20 seconds for the session.
 */
package searchui;

import android.app.Activity;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.exception.NoStackTraceException;
import io.legado.app.feed.BookOpener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's search finds the book site's books through both of its sources. */
@RunWith(RobolectricTestRunner.class)
public class BookSearchTest {

    @Test
    public void searchOverBothSiteFormsFindsTheBooks() throws Exception {
        // The launched activity is passed to openByTitle below.
        Activity activity = StartApp.launch(null);
        List<SearchBook> found = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The session runs its coroutines in an IO-dispatcher scope, so callbacks may arrive off
        // the test thread.
        SearchSession session = new SearchSession(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        session.setCallback(new SearchCallback() {
            public SearchScope getSearchScope() { return new SearchScope(""); }
            public void onSearchStart() { }
            // Results are added under a lock because several success callbacks may run on
            // different threads.
            public void onSearchSuccess(ArrayList<?> list) { synchronized (found) { for (Object o : list) found.add((SearchBook) o); } }
            public void onSearchProgress(int finished, int total) { }
            public void onSearchFinish(boolean isEmpty, boolean hasMore) { done.countDown(); }
            // A cancel also releases the latch, so the test goes on to the result check instead of
            // waiting out the timeout.
            public void onSearchCancel(NoStackTraceException e) { done.countDown(); }
        });
        session.start("林舟");
        assertTrue(done.await(20, TimeUnit.SECONDS));
        TreeSet<String> seen = new TreeSet<>();
        // Each result is keyed by source, title, author and whether its URL contains /book/. The
        // sorted set removes repeats, so two books from two sources give exactly four keys.
        for (SearchBook book : found) seen.add(book.getOriginName() + ":" + book.getName() + "/" + book.getAuthor() + "/" + book.getBookUrl().contains("/book/"));
        assertEquals("[书城（接口）:星海归途/林舟/true, 书城（接口）:海上灯塔/林舟/true, 书城（网页）:星海归途/林舟/true, 书城（网页）:海上灯塔/林舟/true]", seen.toString());

        // The feed's "open a book by title" finds it too and puts it on the shelf.
        Book[] opened = new Book[1];
        // runBlocking bridges the suspend call, passing its continuation on. onFail throws, so a
        // failed open fails the test.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BookOpener.INSTANCE.openByTitle(activity, "青灯夜雨", "苏晚", new BookOpener.Callback() {
            public void onSearching(String text) { }
            public void onSuccess(Book book) { opened[0] = book; }
            public void onFail(String reason) { throw new AssertionError(reason); }
        }, cont));
        assertEquals("青灯夜雨", opened[0].getName());
        // Reading the book back from the DAO by its URL confirms it was stored with the expected
        // author.
        assertEquals("苏晚", AppDatabase.getInstance().getBookDao().getBook(opened[0].getBookUrl()).getAuthor());
    }
}
