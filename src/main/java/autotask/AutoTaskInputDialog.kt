// The URL import of auto tasks that app/callbacks/ActionHandler 5 opens: reads the tasks' JSON there (a list or
// one task) as editor.RuleImportDialog does and saves them to the auto task table.
package autotask

import app.autotask.AutoTaskRule
import app.core.InsertAdapter
import app.db.DbUtils
import app.parse.GsonProvider
import editor.RuleImportDialog
import io.legado.app.data.appDb

class AutoTaskInputDialog(source: String, finishOnDismiss: Boolean) : RuleImportDialog(source, finishOnDismiss) {
    override fun save(json: List<com.google.gson.JsonElement>): Int {
        val tasks = json.map { GsonProvider.gson.fromJson(it, AutoTaskRule::class.java) }
        DbUtils.performBlocking(appDb, false, true) { InsertAdapter(0).insertAll(it, tasks.toTypedArray()) }
        return tasks.size
    }
}
