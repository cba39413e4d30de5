package app.explore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import app.cache.ExploreBookCache;
import app.explore2.ExploreCachedBooksLoader;
import io.legado.app.StartApp;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.data.entities.rule.ExploreKind;
import io.legado.app.help.source.CachedExploreBooks;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** Job 61: the discover page's explore container cards and their cached books. */
@RunWith(RobolectricTestRunner.class)
public class ExploreContainersTest {

    private static SearchBook book(String name) {
        SearchBook b = new SearchBook();
        b.setBookUrl("https://book.example/" + name);
        b.setName(name);
        return b;
    }

    private static ExploreContainer container(String source, int style, int listCount, String kindTitle) {
        ExploreContainer c = new ExploreContainer();
        c.setSourceName(source);
        c.setStyle(style);
        c.setListCount(listCount);
        c.setKindTitle(kindTitle);
        return c;
    }

    private static ExploreKind kind(String title) {
        ExploreKind k = new ExploreKind();
        k.setTitle(title);
        return k;
    }

    @Test
    public void cardsShowKindChipsRowsCoversAndErrors() throws Exception {
        Activity activity = StartApp.launch(null);
        List<String> calls = new ArrayList<>();
        ExploreHost host = new ExploreHost() {
            public boolean isInBookshelf(SearchBook book) { return false; }
            public void showBookInfo(SearchBook book) { calls.add("info " + book.getName()); }
            public void openExploreMore(int position) { calls.add("more " + position); }
            public void loadNextBatch(int position) { calls.add("next " + position); }
            public void refreshContainer(int position) { calls.add("refresh " + position); }
            public void launchExploreTask(ExploreContainerState s, ExploreKind k, View anchor) { calls.add("kind " + k.getTitle()); }
            public ExploreCache exploreCache() { return new ExploreCache(); }
            public LifecycleOwner getViewLifecycleOwner() { return (LifecycleOwner) activity; }
            public void openContainerActions(View a, ExploreContainer c, ExploreContainerState s) { calls.add("menu " + c.getSourceName()); }
        };
        ExploreContainerDelegate adapter = new ExploreContainerDelegate(activity, host);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<SearchBook> books = Arrays.asList(book("A"), book("B"), book("C"));
        adapter.setItems(Arrays.asList(
                // rows style, 2 of 3 books, two kinds with the second selected
                new ExploreContainerState(container("Rows", 1, 2, "K2"), books, false, null, 1, 0L,
                        Arrays.asList(kind("K1"), kind("K2"))),
                // nothing loaded and an error: the error replaces the books
                new ExploreContainerState(container("Broken", 0, 5, ""), Collections.emptyList(), false, "boom", 1, 0L,
                        Collections.emptyList()),
                // cover strip with one kind: no chip panel
                new ExploreContainerState(container("Covers", 0, 5, "K"), books, false, null, 1, 0L,
                        Collections.singletonList(kind("K")))));
        ShadowLooper.idleMainLooper();

        ViewGroup column = (ViewGroup) activity.findViewById(android.R.id.content);
        List<View> cards = new ArrayList<>();
        collectCards(column, cards);
        assertEquals(3, cards.size());

        View rows = cards.get(0);
        assertEquals("Rows", ((TextView) rows.findViewById(R.id.tv_source)).getText().toString());
        LinearLayout chips = rows.findViewById(R.id.ll_kinds);
        assertEquals(View.VISIBLE, rows.findViewById(R.id.host_kinds).getVisibility());
        assertEquals(2, chips.getChildCount());
        assertTrue(chips.getChildAt(1).isSelected());
        LinearLayout bookRows = rows.findViewById(R.id.ll_books);
        assertEquals(View.VISIBLE, bookRows.getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.host_books).getVisibility());
        assertEquals(2, bookRows.getChildCount());
        assertEquals("B", ((TextView) bookRows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        chips.getChildAt(0).performClick();
        assertTrue(chips.getChildAt(0).isSelected());
        assertFalse(chips.getChildAt(1).isSelected());
        bookRows.getChildAt(0).performClick();
        rows.findViewById(R.id.tv_next_batch).performClick();

        View broken = cards.get(1);
        TextView error = broken.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("boom", error.getText().toString());
        assertEquals(View.GONE, broken.findViewById(R.id.ll_books).getVisibility());
        assertEquals(View.GONE, broken.findViewById(R.id.host_books).getVisibility());
        error.performClick();

        View covers = cards.get(2);
        assertEquals(View.GONE, covers.findViewById(R.id.host_kinds).getVisibility());
        assertEquals(View.VISIBLE, covers.findViewById(R.id.host_books).getVisibility());
        RecyclerView strip = covers.findViewById(R.id.rv_books);
        assertEquals(3, strip.getAdapter().getItemCount());
        covers.findViewById(R.id.tv_more).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("kind K1", "info A", "next 0", "refresh 1", "more 2"), calls);
    }

    private static void collectCards(View v, List<View> out) {
        if (v.getId() == R.id.tv_source) return;
        if (v.findViewById(R.id.tv_source) != null && v instanceof com.google.android.material.card.MaterialCardView) {
            out.add(v);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectCards(g.getChildAt(i), out);
        }
    }

    @Test
    public void cachedBooksLoadInBothFormatsAndClear() throws Exception {
        StartApp.launch(null);
        put("7", "[{\"bookUrl\":\"u1\",\"name\":\"Old\"}]");
        CachedExploreBooks old = (CachedExploreBooks) load(7, 3);
        assertEquals(1, old.getPage());
        assertEquals("Old", old.getBooks().get(0).getName());

        put("8", "{\"saveTime\":5,\"page\":0,\"books\":[{\"bookUrl\":\"u2\",\"name\":\"New\"}]}");
        CachedExploreBooks fresh = (CachedExploreBooks) load(8, 3);
        assertEquals(5L, fresh.getSaveTime());
        assertEquals(1, fresh.getPage());
        assertEquals("New", fresh.getBooks().get(0).getName());

        put("9", "{\"saveTime\":5}");
        assertNull(load(9, 3));

        load(8, 4);
        assertNull(load(8, 3));
    }

    /** Writes a cache entry where the app's cache keeps it: cacheDir/exploreBooks/<key hash>. */
    private static void put(String key, String json) throws Exception {
        java.io.File dir = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "exploreBooks");
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, String.valueOf(key.hashCode())).toPath(), json.getBytes("UTF-8"));
    }

    private static Object load(long id, int action) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> new ExploreCachedBooksLoader(id, action).invoke(scope, cont));
    }
}
