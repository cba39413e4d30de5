// Stand-in for a disk LRU cache's editor under its minified name wu.g_2: c() commits the edit (OkHttp's
// DiskLruCache.Editor.commit does the work).
package wu;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

public final class g_2 {
    public final DiskLruCache.Editor editor;

    public g_2(DiskLruCache.Editor editor) {
        this.editor = editor;
    }

    /** commit: makes the edit visible to readers. */
    public void c() throws IOException {
        editor.commit();
    }
}
