package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets one switch of the book source with the url; the same work as SourceSwitchTask (kind 0 enabled, else enabledExplore). */
public final class BookSourceDaoFlagCall implements Function1<SQLiteConnection, Unit> {
    private final SourceSwitchTask task;

    public BookSourceDaoFlagCall(int kind, String bookSourceUrl, boolean value) {
        this.task = new SourceSwitchTask(kind, bookSourceUrl, value);
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        return task.invoke(connection);
    }
}
