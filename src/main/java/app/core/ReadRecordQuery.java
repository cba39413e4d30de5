package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.lambdas.RecordQuery;

import io.legado.app.data.entities.ReadRecord;

/**
 * The readRecord DAO (reading time per device and book, keyed by both): saves through the merged
 * insert adapter (kind 13); a record with a stored key replaces that row.
 */
public final class ReadRecordQuery {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(13);

    public ReadRecordQuery(RoomDatabase db) {
        this.db = db;
    }

    /** The stored record of the device and book, or null. */
    public ReadRecord getReadRecord(String deviceId, String bookUrl) {
        return (ReadRecord) DBUtil.performBlocking(db, true, false, new RecordQuery(deviceId, bookUrl, 9));
    }

    public void insert(ReadRecord... records) {
        DBUtil.performBlocking(db, false, true, new RecordWriteTask(7, this, records));
    }
}
