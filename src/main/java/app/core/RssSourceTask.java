// Transaction body of RssSourceDao's writes: kind 1 inserts the sources through the DAO's insert
// adapter (helper), kind 2 updates them through its update adapter (store).
package app.core;

import io.legado.app.data.entities.RssSource;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class RssSourceTask implements Function1 {
    public final RssSourceDao dao;
    public final RssSource[] sources;
    public final int kind;

    public RssSourceTask(RssSourceDao dao, RssSource[] sources, int kind) {
        this.dao = dao;
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 1:
                ((BookCacheTask) dao.helper).insertAll((SQLiteConnection) connection, sources);
                return null;
            case 2:
                ((BookSaveTask) dao.store).handleAll((SQLiteConnection) connection, sources);
                return null;
            default:
                throw new IllegalStateException("RssSourceTask has no kind " + kind);
        }
    }
}
