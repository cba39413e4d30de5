package app.core;

import androidx.room.RoomDatabase;

/**
 * A merged class of the first commit; the part written here is the cookies DAO (Cookie rows,
 * keyed by url), whose writes run through the merged insert adapter (kind 7) on the database's
 * connection; a cookie with a stored url replaces that row.
 */
public final class ErrorHandlerWrapper {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(7);

    public ErrorHandlerWrapper(RoomDatabase db) {
        this.db = db;
    }
}
