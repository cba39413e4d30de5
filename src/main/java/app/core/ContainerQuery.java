package app.core;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.ExploreContainer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A write of the exploreContainers DAO, run on the connection it is given: kind 1 saves the
 * containers through the DAO's insert adapter and returns their row ids (List of Long) in the
 * same order. Other kinds have no write.
 */
public final class ContainerQuery implements Function1<SQLiteConnection, List<Long>> {
    public final ExploreContainerDao dao;
    public final ExploreContainer[] containers;
    public final int kind;

    public ContainerQuery(ExploreContainerDao dao, ExploreContainer[] containers, int kind) {
        this.dao = dao;
        this.containers = containers;
        this.kind = kind;
    }

    @Override
    public List<Long> invoke(SQLiteConnection connection) {
        if (this.kind != 1) {
            throw new IllegalStateException("No explore-container write of kind " + this.kind);
        }
        return this.dao.insertAdapter.insertAllAndReturnIds(connection, this.containers);
    }
}
