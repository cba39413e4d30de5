package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.HighlightRule;

import java.util.List;

/**
 * The highlightRules DAO: inserts (kind 10, new ids for rules with id 0), updates (kind 10) and
 * deletes (kind 9) through the merged adapters, each call in one HighlightRuleDispatcher
 * transaction; reads one rule back by id.
 */
public final class RuleSession {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(10);
    public final DeleteOrUpdateAdapter deleteAdapter = new DeleteOrUpdateAdapter(9);
    public final DeleteOrUpdateAdapter updateAdapter = new DeleteOrUpdateAdapter(10);

    public RuleSession(RoomDatabase db) {
        this.db = db;
    }

    /** Saves the rules and returns their row ids, in order. */
    @SuppressWarnings("unchecked")
    public List<Long> insert(HighlightRule... rules) {
        return (List<Long>) DBUtil.performBlocking(db, false, true, new HighlightRuleDispatcher(this, rules, 1));
    }

    public void update(HighlightRule... rules) {
        DBUtil.performBlocking(db, false, true, new HighlightRuleDispatcher(this, rules, 0));
    }

    public void delete(HighlightRule... rules) {
        DBUtil.performBlocking(db, false, true, new HighlightRuleDispatcher(this, rules, 2));
    }

    /** Every rule, by ascending sortOrder. */
    @SuppressWarnings("unchecked")
    public List<HighlightRule> getAll() {
        return (List<HighlightRule>) DBUtil.performBlocking(db, true, false, new DatabaseQuery(15));
    }

    /** The rule with this id, or null. */
    public HighlightRule get(long id) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `id`, `name`, `pattern`, `isRegex`, `scope`, `isEnabled`, `style`, `sortOrder`, `timeoutMillisecond`, `group`, `applyToTitle` FROM highlightRules WHERE id = ?");
            try {
                statement.bindLong(1, id);
                if (!statement.step()) {
                    return null;
                }
                return new HighlightRule(statement.getLong(0), statement.getText(1), statement.getText(2),
                        statement.getLong(3) != 0, statement.isNull(4) ? null : statement.getText(4),
                        statement.getLong(5) != 0, statement.getText(6), (int) statement.getLong(7),
                        statement.getLong(8), statement.isNull(9) ? null : statement.getText(9),
                        statement.getLong(10) != 0);
            } finally {
                statement.close();
            }
        });
    }
}
