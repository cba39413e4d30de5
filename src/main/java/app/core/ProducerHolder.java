package app.core;

import androidx.room.RoomDatabase;

/**
 * A merged class; its part here is the rssReadRecords DAO
 * (RssReadRecord rows, keyed by the article link), whose writes run through the merged insert
 * adapter (kind 16) on the database's connection.
 */
public final class ProducerHolder {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(16);
    /** Another role of the merged class: the object that owns a running task (a capture session). */
    public Object owner;
    /** Another role: Compose's intrinsics measure state (a MutableState holding the measure policy). */
    public Object state;
    /** Another role: the EPUB export's state, the book being built (first) and the volume entry chapters nest under (second). */
    public Object first;
    public Object second;

    public ProducerHolder(RoomDatabase db) {
        this.db = db;
    }

    /** Another role (kind 11): a pair of values, a key's two byte halves (crypto/keyparams). */
    public ProducerHolder(int kind, Object first, Object second) {
        this.db = null;
        this.first = first;
        this.second = second;
    }

    /**
     * Another role of the merged class: the SQLite driver's open(fileName). Opens the database file of that name
     * in the app's database folder (":memory:" for a private in-memory database) and gives its connection.
     */
    public androidx.sqlite.SQLiteConnection open(String fileName) {
        String name = ":memory:".equals(fileName) ? null : fileName;
        RoomDatabase opened = new RoomDatabase(app.context.AppContextHolder.getContext(), name,
                java.util.Collections.emptyList()) {
        };
        return opened.getConnection();
    }
}
