package daos;

import io.legado.app.data.AppDatabase;

/** The RSS star DAO: its statements (actions.DaoLambda) run on database. */
public final class RssStarDao {
    public final AppDatabase database;

    public RssStarDao(AppDatabase database) {
        this.database = database;
    }
}
