// Adds a stretch of reading time to the book's read record, on the IO executor. The readers queue
// it when a reading session ends; kind tells which reader queued it (all three add the time the
// same way: the stored time plus this one, negative stretches adding nothing).
package app.autotask;

import androidx.room.util.DBUtil;

import app.core.LambdaTask;
import app.core.ReadRecordQuery;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.ReadRecord;

public final class ReadRecordTask implements Runnable {
    public final ReadRecord record;
    public final long readTime;
    public final int kind;

    public ReadRecordTask(ReadRecord record, long readTime, int kind) {
        this.record = record;
        this.readTime = readTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReadRecordQuery dao = AppDatabaseKt.getAppDb().getReadRecordDao();
        DBUtil.performBlocking(dao.db, false, true, new LambdaTask(readTime, dao, 0, record));
    }
}
