package app.core;

import androidx.room.RoomDatabase;

/**
 * The caches DAO (Cache rows, keyed by key): its writes run through the merged insert adapter
 * (kind 6) on the database's connection; a cache with a stored key replaces that row.
 */
public final class CacheDao {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(6);

    public CacheDao(RoomDatabase db) {
        this.db = db;
    }
}
