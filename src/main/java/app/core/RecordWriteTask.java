package app.core;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.ReadRecord;

import kotlin.jvm.functions.Function1;

/**
 * A write of the readRecord DAO, run on the connection it is given: kind 7 saves the records
 * through the DAO's insert adapter and returns null. Other kinds have no write.
 */
public final class RecordWriteTask implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final ReadRecordQuery dao;
    public final ReadRecord[] records;

    public RecordWriteTask(int kind, ReadRecordQuery dao, ReadRecord[] records) {
        this.kind = kind;
        this.dao = dao;
        this.records = records;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (this.kind != 7) {
            throw new IllegalStateException("No read-record write of kind " + this.kind);
        }
        this.dao.insertAdapter.insert(connection, this.records);
        return null;
    }
}
