// What the highlight-rule list's callbacks ask of the rules screen: the owner of its background work,
// and saving a rule changed in the list (its on/off switch).
package app.ui.dispatch

import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.HighlightRule
import io.legado.app.ui.highlight.HighlightRuleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The owner of the rules screen's background tasks: the screen itself. */
val HighlightRuleActivity.viewModelLazy: Lazy<Any>
    get() = lazyOf(this)

/** Stores [rule]'s changed fields, off the main thread. */
fun HighlightRuleActivity.updateRule(rule: HighlightRule) {
    lifecycleScope.launch(Dispatchers.IO) { appDb.highlightRuleDao.update(rule) }
}
