// The app's small key-value cache on disk (one file per key under the cache folder "ACache"): strings kept across
// runs, such as the folder chosen for saving images ("imagePath").
package utils;


import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.context.AppContextHolder;

public final class CacheStore {
    private static CacheStore defaultStore;

    private final File dir;

    /** The store's companion, as the direct-link upload rule's save reaches get (app.parse.CacheStoreFactory). */
    public static final app.parse.CacheStoreFactory factory = new app.parse.CacheStoreFactory();

    private CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * The default store (the original's ACache.get with every argument left at its default: mask 15 and the unused
     * marker).
     */
    public static synchronized CacheStore get(int defaultsMask, Object unused) {
        // Made again when the app runs with another cache directory (a new app instance).
        File dir = new File(AppContextHolder.get().getCacheDir(), "ACache");
        if (defaultStore == null || !defaultStore.dir.equals(dir)) {
            defaultStore = new CacheStore(dir);
        }
        return defaultStore;
    }

    /** The default store (ACache.get() with no arguments). */
    public static CacheStore get() {
        return get(15, null);
    }

    private File fileFor(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** The string stored under key, or null. */
    public String getString(String key) {
        File file = fileFor(key);
        if (!file.isFile()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores value under key (null removes it). */
    public void put(String key, String value) {
        File file = fileFor(key);
        if (value == null) {
            file.delete();
            return;
        }
        try {
            Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write cache entry " + key, e);
        }
    }
}
