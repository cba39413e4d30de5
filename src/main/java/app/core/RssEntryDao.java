package app.core;

import androidx.room.RoomDatabase;

/** The rssArticles DAO: so far the database its writes run on. */
public final class RssEntryDao {
    public final RoomDatabase db;

    public RssEntryDao(RoomDatabase db) {
        this.db = db;
    }
}
