package app.autotask

import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteStatement
import app.core.BookCacheTask
import io.legado.app.data.appDb

/** The scheduled script tasks (`auto_task_rules`): listed in their order, saved (a task with the same id is replaced) and deleted by id. */
object CronTaskManager {
    private val insertAdapter = BookCacheTask(0)

    fun getAll(): ArrayList<AutoTaskRule> = DBUtil.performBlocking(appDb, true, false) { connection ->
        connection.prepare("select * from auto_task_rules order by sortOrder, name").use { row ->
            val tasks = ArrayList<AutoTaskRule>()
            while (row.step()) {
                tasks.add(AutoTaskRule(row.text("id")!!, row.text("name")!!, row.number("enable") != 0L, row.text("cron"),
                    row.text("loginUrl"), row.text("loginUi"), row.text("loginCheckJs"), row.text("comment"),
                    row.text("script") ?: "", row.text("header"), row.text("jsLib"), row.text("concurrentRate"),
                    row.number("enabledCookieJar") != 0L, row.number("lastRunAt"), row.text("lastResult"),
                    row.text("lastError"), row.text("lastLog"), row.number("sortOrder").toInt()))
            }
            tasks
        }
    }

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

    private fun SQLiteStatement.column(name: String): Int = (0 until getColumnCount()).first { getColumnName(it) == name }

    private fun SQLiteStatement.text(name: String): String? = column(name).let { if (isNull(it)) null else getText(it) }

    private fun SQLiteStatement.number(name: String): Long = getLong(column(name))
}
