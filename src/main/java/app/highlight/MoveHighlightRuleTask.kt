// A background block of the highlight-rule list (run through CoroutineUtils.execute): moves a rule to
// the top (kind 2) or the bottom (kind 1) of the rule order by giving it a sortOrder before the
// smallest or after the largest stored one.
package app.highlight

import io.legado.app.data.appDb
import io.legado.app.data.entities.HighlightRule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MoveHighlightRuleTask(
    val rule: HighlightRule,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 4) {
            // Kind 4 stores the rule as it is now (the highlight popup's "disable rule").
            appDb.highlightRuleDao.update(rule)
            return Unit
        }
        val sql = if (kind == 2) "SELECT MIN(sortOrder) FROM highlightRules" else "SELECT MAX(sortOrder) FROM highlightRules"
        val edge = appDb.performBlocking(true, false) { connection ->
            connection.prepare(sql).use { if (it.step() && !it.isNull(0)) it.getLong(0).toInt() else 0 }
        }
        rule.sortOrder = if (kind == 2) edge - 1 else edge + 1
        appDb.highlightRuleDao.update(rule)
        return Unit
    }
}
