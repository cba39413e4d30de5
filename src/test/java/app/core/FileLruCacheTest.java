/*
 * Checks eviction in FileLruCache. Two 20 MB files already sit in its folder, one is read through
 * the cache, then a third is added; the read file and the new one must remain and the other must
 * be deleted.
 */
package app.core;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FileLruCacheTest {

    private static final long MB20 = 20_000_000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static File sized(File f, long length, long modified) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(length);
        }
        f.setLastModified(modified);
        return f;
    }

    @Test
    public void addingPastFiftyMegabytesEvictsTheLeastRecentlyUsedFile() throws Exception {
        File dir = tmp.newFolder("cache");
        // This cache lives in another folder and only supplies file names, so a and b sit under
        // the names the real cache uses for those keys.
        FileLruCache probe = new FileLruCache(tmp.newFolder("names"));
        long now = System.currentTimeMillis();
        File a = sized(new File(dir, probe.keyToFile("a").getName()), MB20, now - 20_000);
        File b = sized(new File(dir, probe.keyToFile("b").getName()), MB20, now - 10_000);

        FileLruCache cache = new FileLruCache(dir);
        // The existing files are counted on a background thread; wait for that scan.
        for (int i = 0; i < 500 && ((AtomicLong) cache.totalBytes).get() != 2 * MB20; i++) {
            Thread.sleep(10);
        }
        assertEquals(2 * MB20, ((AtomicLong) cache.totalBytes).get());

        // Reading "a" makes it the most recent, so "b" is now the least recently used.
        assertEquals(a, cache.fileForKey("a"));
        File c = sized(cache.keyToFile("c"), MB20, now);
        // Three 20 MB files make 60 MB; deleting b brings the total back to 40 MB, which the last
        // assertion checks.
        cache.addFile(c);

        assertFalse(b.exists());
        assertTrue(a.exists());
        assertTrue(c.exists());
        assertEquals(2 * MB20, ((AtomicLong) cache.totalBytes).get());
    }
}
