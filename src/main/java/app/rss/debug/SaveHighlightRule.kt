package app.rss.debug

import app.ui.highlight.HighlightRuleEditDialog
import io.legado.app.data.appDb
import io.legado.app.data.entities.HighlightRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saving coroutines of the edit dialogs. Kind 27: stores the highlight rule (insert when it has no
 * id yet, else update) off the main thread, then closes the dialog.
 */
class SaveHighlightRule(
    private val dialog: HighlightRuleEditDialog,
    private val rule: HighlightRule,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            27 -> {
                withContext(Dispatchers.IO) {
                    if (rule.id == 0L) {
                        val ids = appDb.highlightRuleDao.insert(rule)
                        ids.firstOrNull()?.let { rule.id = it }
                    } else {
                        appDb.highlightRuleDao.update(rule)
                    }
                }
                dialog.dismiss()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
