// Stand-in for Glide's LruResourceCache under the renamed name q.MemoryCache: decoded images by cache key, least
// recently used dropped past maxSize bytes.
package q;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class MemoryCache extends LruCache<Object, Bitmap> {
    public MemoryCache(int maxSize) {
        super(Math.max(1, maxSize));
    }

    @Override
    protected int sizeOf(Object key, Bitmap value) {
        return value.getAllocationByteCount();
    }
}
