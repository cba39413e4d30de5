// The ruleSubs DAO's write actions, run on the database's connection (RuleSubCoroutine runs them in a transaction):
// kind 1 deletes the rule subscriptions (the DAO's delete adapter), kind 2 rewrites them (its update adapter).
package dao;

import androidx.sqlite.SQLiteConnection;

import app.core.DeleteOrUpdateAdapter;
import app.core.FileLruCache;

import io.legado.app.data.entities.RuleSub;

import kotlin.jvm.functions.Function1;

public final class CacheSubsAction implements Function1<SQLiteConnection, Object> {
    public final FileLruCache dao;
    public final RuleSub[] entities;
    public final int kind;

    public CacheSubsAction(FileLruCache dao, RuleSub[] entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // The ruleSubs DAO keeps its delete adapter in fileCount and its update adapter in lastModified.
        DeleteOrUpdateAdapter adapter = (DeleteOrUpdateAdapter) (kind == 1 ? dao.fileCount : dao.lastModified);
        adapter.handleMultiple(connection, entities);
        return kotlin.Unit.INSTANCE;
    }
}
