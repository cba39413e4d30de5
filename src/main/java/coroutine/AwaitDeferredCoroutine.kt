// The rule-subscription options dialog's content (kind 19): the subscription's name, URL and type
// (0 book sources, 1 RSS sources, 2 replace rules), saved by OK; delete removes it.
package coroutine

import android.widget.EditText
import android.widget.LinearLayout
import app.dialog.AlertBuilder
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RuleSub
import io.legado.app.ui.rss.subscription.RuleSubActivity

class AwaitDeferredCoroutine(val kind: Int, val activity: RuleSubActivity, val ruleSub: RuleSub) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val alert = p1 as AlertBuilder
        val fields = listOf(ruleSub.name, ruleSub.url, ruleSub.type.toString()).map { EditText(activity).apply { setText(it) } }
        alert.controller.setView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            fields.forEach { addView(it) }
        })
        alert.okButton {
            val (name, url, type) = fields.map { it.text.toString().trim() }
            if (url != ruleSub.url) appDb.ruleSubDao.delete(ruleSub)
            appDb.ruleSubDao.insert(RuleSub(name, url, type.toIntOrNull() ?: 0))
            activity.refreshList()
        }
        alert.negativeButton(R.string.delete) {
            appDb.ruleSubDao.delete(ruleSub)
            activity.refreshList()
        }
        return Unit
    }
}
