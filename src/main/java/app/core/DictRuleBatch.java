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

    /** Every rule, in sortNumber order. */
    public java.util.List<DictRule> getAll() {
        return DBUtil.performBlocking(db, true, false, connection -> {
            androidx.sqlite.SQLiteStatement row = connection.prepare("select name, urlRule, showRule, enabled, sortNumber from dictRules order by sortNumber");
            try {
                java.util.List<DictRule> rules = new java.util.ArrayList<>();
                while (row.step()) {
                    rules.add(new DictRule(row.getText(0), row.getText(1), row.getText(2), row.getLong(3) != 0, (int) row.getLong(4)));
                }
                return rules;
            } finally {
                row.close();
            }
        });
    }

    public void update(DictRule... rules) {
        DBUtil.performBlocking(db, false, true, new DictRuleTask(this, rules, 2));
    }
}
