package app.autotask;

import app.cache.MemoryCache;
import app.config.AppConfig;

/** Holds the app's bitmap memory cache, sized by the bitmapCacheSize setting (in MB). */
public final class ImageCacheHolder {
    public static final MemoryCache cache = new MemoryCache(AppConfig.bitmapCacheSize() * 1048576);

    private ImageCacheHolder() {
    }
}
