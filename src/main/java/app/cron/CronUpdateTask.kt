// Background block (run through CoroutineUtils.execute) that writes a cron expression to scheduled tasks.
package app.cron

import app.db.DbUtils
import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope

/**
 * [kind] 2: sets the `cron` column of every task in `auto_task_rules` whose id is in [ids] to [cron].
 * [completion] is the decompiled callers' continuation slot and is unused. Returns Unit.
 */
class CronUpdateTask(
    private val ids: List<String>,
    private val cron: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        require(kind == 2) { "CronUpdateTask kind $kind" }
        DbUtils.performBlocking(appDb, false, true) { connection ->
            connection.prepare("UPDATE `auto_task_rules` SET `cron` = ? WHERE `id` = ?").use { statement ->
                for (id in ids) {
                    statement.bindText(1, cron)
                    statement.bindText(2, id)
                    statement.step()
                    statement.reset()
                }
            }
        }
        return Unit
    }
}
