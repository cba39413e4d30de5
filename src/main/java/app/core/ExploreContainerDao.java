package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.ExploreContainer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/**
 * The exploreContainers DAO (the discovery containers of the explore page, keyed by id): saves
 * through the merged insert adapter (kind 9; a container with id 0 gets a new id), deletes and
 * updates by id through the merged delete/update adapter (kinds 11 and 12), and reads through
 * DatabaseQuery's container queries.
 */
public final class ExploreContainerDao {
    private static final String COLUMNS = "`id`, `sourceUrl`, `sourceName`, `kindTitle`, `kindUrl`,"
            + " `kindTitles`, `kindUrls`, `customTitle`, `style`, `listCount`, `sortOrder`, `enabled`, `groupName`";

    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(9);
    public final DeleteOrUpdateAdapter deleteAdapter = new DeleteOrUpdateAdapter(11);
    public final DeleteOrUpdateAdapter updateAdapter = new DeleteOrUpdateAdapter(12);

    public ExploreContainerDao(RoomDatabase db) {
        this.db = db;
    }

    /** Every container, by ascending sortOrder. */
    @SuppressWarnings("unchecked")
    public List<ExploreContainer> getAll() {
        return (List<ExploreContainer>) DBUtil.performBlocking(db, true, false, new DatabaseQuery(9));
    }

    /** The container with the id, or null. */
    public ExploreContainer get(long id) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement row = connection.prepare("select " + COLUMNS + " from exploreContainers where id = ?");
            try {
                row.bindLong(1, id);
                if (!row.step()) {
                    return null;
                }
                return new ExploreContainer(
                        row.getLong(0), row.getText(1), row.getText(2), row.getText(3), row.getText(4),
                        row.getText(5), row.getText(6), row.isNull(7) ? null : row.getText(7),
                        (int) row.getLong(8), (int) row.getLong(9), (int) row.getLong(10),
                        row.getLong(11) != 0, row.getText(12));
            } finally {
                row.close();
            }
        });
    }

    /** The same as get, as the MCP tools call it. */
    public ExploreContainer findById(long id) {
        return get(id);
    }

    /** The same as delete, as the MCP tools call it. */
    public void deleteAll(ExploreContainer... containers) {
        delete(containers);
    }

    /** The largest sortOrder, 0 when there is no container. */
    public int maxOrder() {
        return (Integer) DBUtil.performBlocking(db, true, false, new DatabaseQuery(14));
    }

    /** Saves the containers in one transaction; their ids, in the same order. */
    public List<Long> insert(ExploreContainer... containers) {
        return DBUtil.performBlocking(db, false, true, new ContainerQuery(this, containers, 1));
    }

    public void update(ExploreContainer... containers) {
        DBUtil.performBlocking(db, false, true, connection -> updateAdapter.handleAll(connection, containers));
    }

    public void delete(ExploreContainer... containers) {
        DBUtil.performBlocking(db, false, true, connection -> deleteAdapter.handleAll(connection, containers));
    }

    /** Turns every container on or off. */
    public void setAllEnabled(boolean enabled) {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("update exploreContainers set enabled = ?");
            try {
                statement.bindLong(1, enabled ? 1L : 0L);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    /** Turns the given containers (matched by id) on or off, in one transaction. */
    public void setEnabled(Collection<ExploreContainer> containers, boolean enabled) {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("update exploreContainers set enabled = ? where id = ?");
            try {
                for (ExploreContainer container : containers) {
                    statement.reset();
                    statement.bindLong(1, enabled ? 1L : 0L);
                    statement.bindLong(2, container.getId());
                    statement.step();
                }
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }
}
