/*
 * Writes cache files by hand where the loader reads the discovery cards' cached books, then reads
 * them back through ExploreCachedBooksLoader. Action 3 loads an entry and action 4 clears it.
 */
package app.explore;

import app.explore2.ExploreCachedBooksLoader;
import io.legado.app.StartApp;
import io.legado.app.help.source.CachedExploreBooks;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The discovery cards' cached books: the old and the new cache format, and a clear. */
@RunWith(RobolectricTestRunner.class)
public class ExploreContainersTest {

    @Test
    public void cachedBooksLoadInBothFormatsAndClear() throws Exception {
        StartApp.launch(null);
        put("7", "[{\"bookUrl\":\"u1\",\"name\":\"Old\"}]");
        CachedExploreBooks old = (CachedExploreBooks) load(7, 3);
        // A bare JSON array is the older format; it holds no page, and the loader reports 1.
        assertEquals(1, old.getPage());
        assertEquals("Old", old.getBooks().get(0).getName());

        put("8", "{\"saveTime\":5,\"page\":0,\"books\":[{\"bookUrl\":\"u2\",\"name\":\"New\"}]}");
        CachedExploreBooks fresh = (CachedExploreBooks) load(8, 3);
        assertEquals(5L, fresh.getSaveTime());
        // The stored page 0 also comes back as 1, while saveTime is kept as written.
        assertEquals(1, fresh.getPage());
        assertEquals("New", fresh.getBooks().get(0).getName());

        put("9", "{\"saveTime\":5}");
        // An object with no books gives no result at all.
        assertNull(load(9, 3));

        load(8, 4);
        assertNull(load(8, 3));
    }

    /** Writes a cache entry where the app's cache keeps it: cacheDir/exploreBooks/<key hash>. */
    private static void put(String key, String json) throws Exception {
        java.io.File dir = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "exploreBooks");
        dir.mkdirs();
        // The file name is the key's Java hashCode in decimal, so key "7" is stored as file 55.
        java.nio.file.Files.write(new java.io.File(dir, String.valueOf(key.hashCode())).toPath(), json.getBytes("UTF-8"));
    }

    private static Object load(long id, int action) throws Exception {
        // The loader is a suspend function object; runBlocking on the Unconfined dispatcher
        // supplies its scope and continuation and waits for the result.
        return BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> new ExploreCachedBooksLoader(id, action).invoke(scope, cont));
    }
}
