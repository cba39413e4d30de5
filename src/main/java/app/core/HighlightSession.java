package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import io.legado.app.data.entities.BookHighlight;

/**
 * The highlights DAO (BookHighlight rows, keyed by time): inserts through the merged insert
 * adapter (kind 3) and deletes through the delete adapter (kind 5), each call in one
 * BookHighlightDispatcher transaction; updateAdapter (kind 6) rewrites a row with the same time.
 */
public final class HighlightSession {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(3);
    public final DeleteOrUpdateAdapter deleteAdapter = new DeleteOrUpdateAdapter(5);
    public final UpdateAdapter updateAdapter = new UpdateAdapter(6);

    public HighlightSession(RoomDatabase db) {
        this.db = db;
    }

    /** Saves the highlights; one with a stored time replaces that row. */
    public void insert(BookHighlight... highlights) {
        DBUtil.performBlocking(db, false, true, new BookHighlightDispatcher(this, highlights, 1));
    }

    public void delete(BookHighlight... highlights) {
        DBUtil.performBlocking(db, false, true, new BookHighlightDispatcher(this, highlights, 0));
    }
}
