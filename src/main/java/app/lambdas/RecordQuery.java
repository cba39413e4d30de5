package app.lambdas;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.ReadRecord;

import kotlin.jvm.functions.Function1;

/**
 * A readRecord lookup by device and book, run on the connection it is given: kind 9 returns the
 * stored ReadRecord of deviceId and bookUrl, or null when there is none. Other kinds have no
 * query.
 */
public final class RecordQuery implements Function1<SQLiteConnection, Object> {
    public final String deviceId;
    public final String bookUrl;
    public final int kind;

    public RecordQuery(String deviceId, String bookUrl, int kind) {
        this.deviceId = deviceId;
        this.bookUrl = bookUrl;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (this.kind != 9) {
            throw new IllegalStateException("No read-record query of kind " + this.kind);
        }
        SQLiteStatement statement = connection.prepare(
                "select `deviceId`, `bookUrl`, `readTime` from readRecord where deviceId = ? and bookUrl = ?");
        try {
            statement.bindText(1, this.deviceId);
            statement.bindText(2, this.bookUrl);
            if (!statement.step()) {
                return null;
            }
            return new ReadRecord(statement.getText(0), statement.getText(1), statement.getLong(2));
        } finally {
            statement.close();
        }
    }
}
