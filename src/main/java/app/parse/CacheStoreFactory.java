package app.parse;

import utils.CacheStore;

/** The companion of the app's key-value cache (utils.CacheStore.factory): get hands on to CacheStore.get. */
public final class CacheStoreFactory {
    /** The default store; mask is the original's default-argument mask. */
    public static CacheStore get(int mask, Object unused) {
        return CacheStore.get(mask, unused);
    }
}
