package app.dict

import app.dialog.AlertBuilder
import com.moread.reader.R
import io.legado.app.data.entities.DictRule
import io.legado.app.ui.dict.rule.DictRuleActivity

/**
 * Alert content of the dictionary-rule list, by [kind]. 0: the delete confirmation of a row's "del"
 * (app.dispatch2.AwaitDeferredCoroutine 18): names the rule; OK deletes it.
 */
class DictRuleAction(val activity: DictRuleActivity, val rule: DictRule, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val alert = p1 as AlertBuilder
                alert.setMessage(activity.getString(R.string.delete) + " " + rule.name + "?")
                alert.okButton { activity.delete(rule) }
                AlertBuilder.cancelButton(alert)
            }
            else -> throw IllegalStateException("DictRuleAction has no kind $kind")
        }
        return Unit
    }
}
