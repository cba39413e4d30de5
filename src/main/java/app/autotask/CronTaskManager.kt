// The scheduler of the auto tasks: while the app runs, at each minute it runs the script of every
// enabled task whose cron expression names that minute, and stores when it ran and what it gave.
// Also the store of the tasks (`auto_task_rules`): listed in their order, saved (a task with the same id is
// replaced) and deleted by id.
package app.autotask

import androidx.room.util.DBUtil
import app.core.BookCacheTask
import app.cron.CronExpression
import app.db.DbUtils
import e3.ApplicationStep
import io.legado.app.data.appDb
import io.legado.app.model.analyzeRule.AnalyzeRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CronTaskManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    /** Starts the minute loop (once). */
    @JvmStatic
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                val now = System.currentTimeMillis()
                delay(60_000 - now % 60_000)
                runCatching { runDue(System.currentTimeMillis()) }
            }
        }
    }

    /** Runs each enabled task whose cron names the minute of [time]; gives how many ran. */
    @JvmStatic
    fun runDue(time: Long): Int {
        val due = DbUtils.performBlocking(appDb, true, false) { connection ->
            connection.prepare("SELECT `id`, `cron`, `script` FROM `auto_task_rules` WHERE `enable` = 1 AND `cron` IS NOT NULL").use { row ->
                val tasks = ArrayList<Pair<String, String>>()
                while (row.step()) {
                    if (CronExpression.parse(row.getText(1))?.matches(time) == true) tasks.add(row.getText(0) to row.getText(2))
                }
                tasks
            }
        }
        due.forEach { (id, script) ->
            val outcome = runCatching { AnalyzeRule.runScript(script, emptyMap())?.toString() }
            DbUtils.performBlocking(appDb, false, true) { connection ->
                connection.prepare("UPDATE `auto_task_rules` SET `lastRunAt` = ?, `lastResult` = ?, `lastError` = ? WHERE `id` = ?").use {
                    it.bindLong(1, time)
                    outcome.getOrNull()?.let { result -> it.bindText(2, result) } ?: it.bindNull(2)
                    outcome.exceptionOrNull()?.let { e -> it.bindText(3, e.localizedMessage ?: e.toString()) } ?: it.bindNull(3)
                    it.bindText(4, id)
                    it.step()
                }
            }
        }
        return due.size
    }

    /**
     * Runs a book source's event (a long press on its read-menu button is "longClickCustomButton"): off the main
     * thread, the source's mainJs runs and then its function named [event], if it has one, with the source, book,
     * chapter, [result] and `java` (the script helpers; by default JsExtensionsAndroid, whose toast shows on the app's
     * screen) bound. Nothing runs for a source that does not listen for events; a failure is logged.
     * [mask] is the original's default-argument mask (32: no result, 64: the default helpers).
     */
    @JvmStatic
    fun runEvent(context: android.content.Context, event: String, source: io.legado.app.data.entities.BookSource?,
                 book: io.legado.app.data.entities.Book?, chapter: io.legado.app.data.entities.BookChapter?,
                 result: Any?, java: Any?, mask: Int) {
        if (source == null || !source.eventListener) return
        val js = source.mainJs ?: return
        val helpers = if (mask and 64 != 0) object : io.legado.app.help.JsExtensionsAndroid {} else java
        val value = if (mask and 32 != 0) null else result
        scope.launch {
            runCatching {
                AnalyzeRule.runScript("$js\nif (typeof $event == 'function') $event();",
                    mapOf("source" to source, "book" to book, "chapter" to chapter, "result" to value, "java" to helpers, "event" to event))
            }.onFailure { app.common.ErrorLogger.log("${source.bookSourceName}: $event", it, true) }
        }
    }

    private val insertAdapter = BookCacheTask(0)

    /** The tasks sorted by sortOrder, then id (ApplicationStep 27). */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): ArrayList<AutoTaskRule> = DBUtil.performBlocking(appDb, true, false) { ApplicationStep(27).invoke(it) as ArrayList<AutoTaskRule> }

    fun save(task: AutoTaskRule) {
        DBUtil.performBlocking(appDb, false, true) { connection -> insertAdapter.insertAll(connection, arrayOf(task)) }
    }

    fun deleteByIds(vararg ids: String) {
        DBUtil.performBlocking(appDb, false, true) { connection ->
            connection.prepare("delete from auto_task_rules where id = ?").use { statement ->
                for (id in ids) {
                    statement.bindText(1, id)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }
}
