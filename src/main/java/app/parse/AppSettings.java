// The app's disk cache with a lifetime per entry (ACache style): values are kept in the app's key-value cache
// (utils.CacheStore) behind the moment they expire, under keys prefixed with this cache's name; an expired entry
// reads as absent and is removed.
package app.parse;

import utils.CacheStore;

public final class AppSettings {
    private final String name;

    /** The app's default cache. */
    public AppSettings() {
        this("");
    }

    /** A cache of its own, named name (its keys do not meet those of other caches). */
    public AppSettings(String name) {
        this.name = name;
    }

    private String keyOf(String key) {
        return name.isEmpty() ? key : name + "/" + key;
    }

    /** Stores value under key for saveTimeSeconds seconds. */
    public void put(String key, String value, int saveTimeSeconds) {
        long expiresAt = System.currentTimeMillis() + saveTimeSeconds * 1000L;
        CacheStore.get().put(keyOf(key), expiresAt + "\n" + value);
    }

    /** Stores value under key for good (as long as a lifetime can be). */
    public void put(String key, String value) {
        CacheStore.get().put(keyOf(key), Long.MAX_VALUE + "\n" + value);
    }

    /** The value stored under key, or null when there is none or it has expired. */
    public String getString(String key) {
        CacheStore store = CacheStore.get();
        String saved = store.getString(keyOf(key));
        if (saved == null) return null;
        int newline = saved.indexOf('\n');
        long expiresAt;
        try {
            expiresAt = Long.parseLong(saved.substring(0, Math.max(newline, 0)));
        } catch (NumberFormatException e) {
            return null;
        }
        if (System.currentTimeMillis() > expiresAt) {
            store.put(keyOf(key), null);
            return null;
        }
        return saved.substring(newline + 1);
    }

    /** The same as getString, as the RSS sort cache calls it. */
    public String get(String key) {
        return getString(key);
    }

    /** The same as getString, as the note cache calls it. */
    public String read(String key) {
        return getString(key);
    }

    /** Removes the entry under key. */
    /** The value under key, as the comment sheet's write dialog reads it (getString). */
    public String parse(String key) {
        return getString(key);
    }

    /** The value kept under key is done with (a published reply's text): removed, as the reply's result calls it. */
    public void store(String key) {
        remove(key);
    }

    public void remove(String key) {
        CacheStore.get().put(keyOf(key), null);
    }

    /** The same as put, as the note cache calls it. */
    public void write(String key, String value, int saveTimeSeconds) {
        put(key, value, saveTimeSeconds);
    }

    /** The same as remove, as the note cache calls it. */
    public void delete(String key) {
        remove(key);
    }
}
