package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.HttpTTS;

import kotlin.jvm.functions.Function1;

/**
 * A read query for one row by its numeric key, run on the connection it is given; kind picks the
 * table. Kind 6: the read-aloud engine (httpTTS) with that id, or null.
 */
public final class IdLookup implements Function1 {
    public final long id;
    public final int kind;

    public IdLookup(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 6: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT `id`, `name`, `url`, `contentType`, `concurrentRate`, `loginUrl`, `loginUi`, `header`, `jsLib`, `enabledCookieJar`, `loginCheckJs`, `pauseDuration`, `lastUpdateTime` FROM `httpTTS` WHERE `id` = ?");
                try {
                    statement.bindLong(1, id);
                    if (!statement.step()) {
                        return null;
                    }
                    // enabledCookieJar keeps NULL apart from 0: null, false or true.
                    Boolean enabledCookieJar = statement.isNull(9) ? null : statement.getLong(9) != 0;
                    return new HttpTTS(statement.getLong(0), statement.getText(1), statement.getText(2),
                            text(statement, 3), text(statement, 4), text(statement, 5), text(statement, 6),
                            text(statement, 7), text(statement, 8), enabledCookieJar, text(statement, 10),
                            (int) statement.getLong(11), statement.getLong(12));
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalStateException("IdLookup has no query of kind " + kind);
        }
    }

    private static String text(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
