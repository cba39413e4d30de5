// Stand-in for a disk LRU cache under its minified name wu.m (OkHttp's DiskLruCache keeps the files): callers
// lock on it while an edit is committed.
package wu;

import okhttp3.internal.cache.DiskLruCache;

public final class m {
    public final DiskLruCache cache;

    public m(DiskLruCache cache) {
        this.cache = cache;
    }
}
