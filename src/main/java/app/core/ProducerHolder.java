package app.core;

import androidx.room.RoomDatabase;

/**
 * A merged class of the first commit; the part written here is the rssReadRecords DAO
 * (RssReadRecord rows, keyed by the article link), whose writes run through the merged insert
 * adapter (kind 16) on the database's connection.
 */
public final class ProducerHolder {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(16);
    /** Another role of the merged class: the object that owns a running task (a capture session). */
    public Object owner;

    public ProducerHolder(RoomDatabase db) {
        this.db = db;
    }
}
