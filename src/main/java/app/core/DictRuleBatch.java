package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import io.legado.app.data.entities.DictRule;

/**
 * The dictRules DAO (rules keyed by name): deletes through rulesTask (kind 7), inserts through
 * cacheTask (kind 8) and updates through saveTask (kind 8), each call in one DictRuleTask
 * transaction.
 */
public final class DictRuleBatch {
    public final RoomDatabase db;
    public final Object rulesTask = new DeleteOrUpdateAdapter(7);
    public final Object cacheTask = new InsertAdapter(8);
    public final Object saveTask = new DeleteOrUpdateAdapter(8);

    public DictRuleBatch(RoomDatabase db) {
        this.db = db;
    }

    public void delete(DictRule... rules) {
        DBUtil.performBlocking(db, false, true, new DictRuleTask(this, rules, 0));
    }

    /** Saves the rules; a rule whose name is stored replaces that row. */
    public void insert(DictRule... rules) {
        DBUtil.performBlocking(db, false, true, new DictRuleTask(this, rules, 1));
    }

    public void update(DictRule... rules) {
        DBUtil.performBlocking(db, false, true, new DictRuleTask(this, rules, 2));
    }
}
