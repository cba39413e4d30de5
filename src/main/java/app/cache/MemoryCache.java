package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The in-memory bitmap cache: its size is in bytes, each bitmap counting its byte count. */
public final class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
