package app.rss

import android.app.AlertDialog
import android.net.Uri
import android.widget.TextView
import app.callback.TripleLambda
import app.ui.binding.EditDialogBinding
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RuleSub
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.rss.subscription.RuleSubActivity

/**
 * One-argument steps chosen by [kind].
 * 2: the OK of a rule subscription's options (app.dispatch2.AwaitDeferredCoroutine 19; [first] the RuleSubActivity,
 * [second] the RuleSub, [third] the dialog's EditDialogBinding): saves the name, URL and type typed (a new URL replaces
 * the old row) and shows the list again.
 * 3: the entries of a downloaded archive (its Uri [second]) were listed (the value, a list of names) on the book-info
 * screen [first]: the user picks one, which is imported (app.callback.TripleLambda) and the book handed to the callback [third].
 */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                val activity = first as RuleSubActivity
                val ruleSub = second as RuleSub
                val binding = third as EditDialogBinding
                val types = activity.resources.getStringArray(R.array.rule_type)
                val name = (binding.secondView as TextView).text.toString().trim()
                val url = (binding.thirdView as TextView).text.toString().trim()
                val type = types.indexOf((binding.firstView as TextView).text.toString()).coerceAtLeast(0)
                if (url != ruleSub.url) appDb.ruleSubDao.delete(ruleSub)
                appDb.ruleSubDao.insert(RuleSub(name, url, type))
                activity.refreshList()
            }
            3 -> {
                val activity = first as BookInfoActivity
                val archive = second as Uri
                val callback = third as ((Any?) -> Any?)?
                val items = (p1 as List<*>).map { it.toString() }.toTypedArray()
                AlertDialog.Builder(activity)
                    .setTitle(R.string.archive_pick_file)
                    .setItems(items) { dialog, which -> TripleLambda(1, activity, archive, callback).invoke(dialog, items[which], which) }
                    .show()
            }
            else -> throw IllegalStateException("ActionDispatcher has no kind $kind")
        }
        return Unit
    }
}
