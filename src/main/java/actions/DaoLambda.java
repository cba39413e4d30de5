/*
 * Acts as a Kotlin function over a SQLite connection, so the statement can be handed to whatever
 * runs work on a connection. The two strings are the statement's bound parameters, and kind picks
 * the statement.
 */
package actions;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A DAO statement run on a database connection, picked by kind. Kind 18 deletes the RSS star with the
 * given origin and link.
 */
public final class DaoLambda implements Function1<SQLiteConnection, Object> {
    public final String first;
    public final String second;
    public final int kind;

    public DaoLambda(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 18: {
                SQLiteStatement statement = connection.prepare("DELETE FROM `rssStars` WHERE `origin` = ? AND `link` = ?");
                try {
                    statement.bindText(1, first);
                    statement.bindText(2, second);
                    // Runs the DELETE once; nothing is read back, so the result is Unit.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default:
                // Any kind but 18 fails at once instead of running nothing.
                throw new IllegalArgumentException("No DAO statement of kind " + kind);
        }
    }
}
