// Sets up the highlight-rule list's delete confirmation (the block given to DialogHelper.alert): asks
// whether to delete, and on yes deletes the rule in the background.
package app.highlight

import app.dialog.AlertBuilder
import app.dialog.CoroutineUtils
import app.ui.dispatch.viewModelLazy
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.HighlightRule
import io.legado.app.ui.highlight.HighlightRuleActivity

class DeleteHighlightRuleTask(
    val activity: HighlightRuleActivity,
    val rule: HighlightRule,
    val kind: Int,
) : (AlertBuilder) -> Unit {

    override fun invoke(alert: AlertBuilder) {
        alert.setMessage(activity.getString(R.string.sure_del))
        alert.yesButton {
            CoroutineUtils.execute(activity.viewModelLazy.value, null, null, { appDb.highlightRuleDao.delete(rule) }, 31)
        }
        alert.noButton(null)
    }
}
