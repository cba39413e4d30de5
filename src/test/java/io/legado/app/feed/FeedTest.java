package io.legado.app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /** Runs the main looper until the condition holds (background loads run on real threads). */
    private static void await(Supplier<Boolean> condition) throws InterruptedException {
        // Up to 200 rounds of draining the main looper and sleeping 25 ms, about five seconds; the
        // final assertTrue turns a timeout into a test failure.
        for (int i = 0; i < 200 && !condition.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.get());
    }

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
    public void tabsFillFromTheFeedServer() throws Exception {
        Book book = new Book();
        book.setBookUrl("https://book.example/1");
        book.setName("On the shelf");
        // Saved before launch so the shelf tab, opened later, finds exactly this one book.
        AppDatabase.getInstance().getBookDao().insert(book);
        FeedActivity activity = (FeedActivity) StartApp.launch("io.legado.app.feed.FeedActivity");

        // Recommend: the sections with an ad slot after every second one.
        View recommend = activity.tabFragment(0).getView();
        // findList is called inside the condition because the tab's list may not exist during the
        // first rounds.
        await(() -> findList(recommend).getAdapter() != null && findList(recommend).getAdapter().getItemCount() == 8);
        RecyclerView.Adapter sections = findList(recommend).getAdapter();
        // Six sections: S0 S1 Ad S2 S3 Ad S4 S5.
        assertEquals(sections.getItemViewType(2), sections.getItemViewType(5));
        assertTrue(sections.getItemViewType(0) != sections.getItemViewType(2));

        // Rank and category: a rank list, and a category page merged from several ranks.
        List<RankEntry> ranks = FeedApi.INSTANCE.rankEntries(true);
        assertEquals(10, FeedApi.INSTANCE.rankBooks("boy", ranks.get(0).getActionId(), 0).size());
        List<FeedBook> category = FeedApi.INSTANCE.booksByCategory(true, "玄幻");
        // More than ten books shows the category page merges several ranks, and every book's
        // getCatel2name must equal the requested category string.
        assertTrue(category.size() > 10);
        for (FeedBook b : category) assertEquals("玄幻", b.getCatel2name());

        // Topics and a topic's detail.
        List<TopicItem> topics = FeedApi.INSTANCE.topics();
        assertFalse(topics.isEmpty());
        TopicDetail detail = FeedApi.INSTANCE.topicDetail(topics.get(0).getTopic_id());
        assertTrue(detail.getTips().endsWith("人订阅"));
        assertFalse(detail.getBooks().isEmpty());

        // Shelf: the books from the database.
        activity.selectTab(3);
        View shelf = activity.tabFragment(3).getView();
        // selectTab(3) comes first so the shelf fragment's list gets created; its single item
        // matches the one book saved at the start.
        await(() -> findList(shelf).getAdapter() != null && findList(shelf).getAdapter().getItemCount() == 1);
    }

    @Test
    public void malformedTopicListIsRejected() throws Exception {
        // Kept in a one-element array so the handler lambda reads whatever reply the test puts
        // there later; this first reply has a trailing comma inside the array.
        String[] reply = {"[{\"topic_id\":\"1\",\"title\":\"One\"},]"};
        // Port 0 lets the system pick a free port, which is read back below to build feedHost.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("feedHost", "http://127.0.0.1:" + server.getAddress().getPort());
            // As after a failed read of the built-in list: the remote topic files are asked.
            Field local = FeedApi.class.getDeclaredField("localTopics");
            // The private localTopics field is set to an empty list through reflection, so
            // topics() has nothing built in and reads from feedHost.
            local.setAccessible(true);
            local.set(FeedApi.INSTANCE, Collections.emptyList());
            // The trailing-comma reply gives an empty list rather than an exception.
            assertTrue(FeedApi.INSTANCE.topics().isEmpty());
            // Valid JSON this time, but the second topic's title is empty; only the first is kept,
            // so the result is one topic titled "One".
            reply[0] = "[{\"topic_id\":\"1\",\"title\":\"One\"},{\"topic_id\":\"2\",\"title\":\"\"}]";
            List<TopicItem> topics = FeedApi.INSTANCE.topics();
            assertEquals(1, topics.size());
            assertEquals("One", topics.get(0).getTitle());
        } finally {
            // Runs even when an assertion fails, so the server is stopped and no later code in
            // this JVM sees this test's host.
            server.stop(0);
            System.clearProperty("feedHost");
        }
    }
}
