// The URL imports that app/callbacks/ActionHandler opens from the rule screens' "import" inputs (a URL typed,
// kept in the screen's history): each reads the JSON there (a list or one entry) as editor.RuleImportDialog does
// and saves the entries to its table.
package app.ui.factory

import app.parse.GsonProvider
import editor.LocalProvisionError
import editor.RuleImportDialog
import editor.RuleSubWebEditor
import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.HttpTTS
import io.legado.app.data.entities.TxtTocRule

/** Replace rules (ActionHandler 8). */
class ReplaceRuleInputDialog(source: String, finishOnDismiss: Boolean) : LocalProvisionError(source, finishOnDismiss)

/** RSS sources (ActionHandler 13). */
class RssSourceInputDialog(source: String, finishOnDismiss: Boolean) : RuleSubWebEditor(source, finishOnDismiss)

/** Dictionary rules (ActionHandler 14). */
class DictRuleInputDialog(source: String, finishOnDismiss: Boolean) : RuleImportDialog(source, finishOnDismiss) {
    override fun save(json: List<com.google.gson.JsonElement>): Int {
        val rules = json.map { GsonProvider.gson.fromJson(it, DictRule::class.java) }
        appDb.dictRuleDao.insert(*rules.toTypedArray())
        return rules.size
    }
}

/** TXT chapter rules (ActionHandler 10 and 11). */
class TxtTocRuleInputDialog(source: String, finishOnDismiss: Boolean) : RuleImportDialog(source, finishOnDismiss) {
    override fun save(json: List<com.google.gson.JsonElement>): Int {
        val rules = json.map { GsonProvider.gson.fromJson(it, TxtTocRule::class.java) }
        appDb.txtTocRuleDao.insert(*rules.toTypedArray())
        return rules.size
    }
}

/** Online read-aloud engines of the engine dialog (ActionHandler's last kind). */
class ThemeInputDialog(source: String, finishOnDismiss: Boolean) : RuleImportDialog(source, finishOnDismiss) {
    override fun save(json: List<com.google.gson.JsonElement>): Int {
        val engines = json.map { GsonProvider.gson.fromJson(it, HttpTTS::class.java) }
        engines.forEach { appDb.httpTtsDao.submitTts(it) }
        return engines.size
    }
}
