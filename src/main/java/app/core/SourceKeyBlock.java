package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets one switch of the book source with the key; the same work as SourceSwitchTask (kind 0 enabled, else enabledExplore). */
public final class SourceKeyBlock implements Function1<SQLiteConnection, Unit> {
    private final SourceSwitchTask task;

    public SourceKeyBlock(int kind, String key, boolean value) {
        this.task = new SourceSwitchTask(kind, key, value);
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        return task.invoke(connection);
    }
}
