// The replace-rule and TXT chapter-rule tables: every row in its order, saved (a stored id is
// replaced) and deleted by id.
package io.legado.app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteStatement
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.TxtTocRule

/**
 * Runs sql on a read-only connection outside a transaction and returns one item per row that read
 * makes; no rows gives an empty list. use closes the statement even if read throws.
 */
private fun <T> RoomDatabase.rows(sql: String, read: (SQLiteStatement) -> T): List<T> =
    DBUtil.performBlocking(this, true, false) { connection ->
        connection.prepare(sql).use { row -> ArrayList<T>().apply { while (row.step()) add(read(row)) } }
    }

private fun RoomDatabase.write(sql: String, values: List<List<Any?>>) {
    // All rows of one call are written inside a single transaction.
    DBUtil.performBlocking(this, false, true) { connection ->
        connection.prepare(sql).use { statement ->
            for (row in values) {
                // SQLite placeholders count from 1, so list index i binds ?(i+1). For example, a
                // ReplaceRule's order is the ninth value and binds ?9.
                row.forEachIndexed { i, value ->
                    when (value) {
                        // Any value that is not null, a String or a Boolean must be a Number, or
                        // the cast throws. Booleans are stored as 1 or 0.
                        null -> statement.bindNull(i + 1)
                        is String -> statement.bindText(i + 1, value)
                        is Boolean -> statement.bindLong(i + 1, if (value) 1 else 0)
                        else -> statement.bindLong(i + 1, (value as Number).toLong())
                    }
                }
                // Reset and clearBindings let the one prepared statement run again for the next
                // row with no values left over; an empty values list executes nothing.
                statement.step()
                statement.reset()
                statement.clearBindings()
            }
        }
    }
}

class ReplaceRuleDao(private val db: RoomDatabase) {
    /**
     * Each getter reads the column at its position in this select list, so the list and the
     * constructor arguments must stay aligned. A nonzero isEnabled or isRegex becomes true.
     */
    fun getAll(): List<ReplaceRule> = db.rows(
        "select id, name, `group`, pattern, replacement, scope, isEnabled, isRegex, `order` from replace_rules order by `order`"
    ) { ReplaceRule(it.getLong(0), it.getText(1), it.getText(2), it.getText(3), it.getText(4), it.getText(5), it.getLong(6) != 0L, it.getLong(7) != 0L, it.getLong(8).toInt()) }

    /**
     * insert or replace overwrites the whole row when the id already exists, which is why update
     * simply calls insert.
     */
    fun insert(vararg rules: ReplaceRule) = db.write(
        "insert or replace into replace_rules (id, name, `group`, pattern, replacement, scope, isEnabled, isRegex, `order`) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
        rules.map { listOf(it.id, it.name, it.group, it.pattern, it.replacement, it.scope, it.isEnabled, it.isRegex, it.order) }
    )

    fun update(vararg rules: ReplaceRule) = insert(*rules)

    /**
     * Only id is used, so a rule whose id matches no row deletes nothing.
     */
    fun delete(vararg rules: ReplaceRule) = db.write("delete from replace_rules where id = ?", rules.map { listOf(it.id) })
}

class TxtTocRuleDao(private val db: RoomDatabase) {
    /**
     * Rules that share a serialNumber come back in no set order.
     */
    fun getAll(): List<TxtTocRule> = db.rows(
        "select id, name, rule, example, serialNumber, enable from txtTocRules order by serialNumber"
    ) { TxtTocRule(it.getLong(0), it.getText(1), it.getText(2), it.getText(3), it.getLong(4).toInt(), it.getLong(5) != 0L) }

    fun insert(vararg rules: TxtTocRule) = db.write(
        "insert or replace into txtTocRules (id, name, rule, example, serialNumber, enable) values (?, ?, ?, ?, ?, ?)",
        rules.map { listOf(it.id, it.name, it.rule, it.example, it.serialNumber, it.enable) }
    )

    fun update(vararg rules: TxtTocRule) = insert(*rules)

    fun delete(vararg rules: TxtTocRule) = db.write("delete from txtTocRules where id = ?", rules.map { listOf(it.id) })
}
