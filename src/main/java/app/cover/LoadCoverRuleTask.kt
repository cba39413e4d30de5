/*
 * Reads the cover rule on the IO dispatcher, then copies its enabled flag, search URL and rule
 * text into the dialog's views on the caller's context.
 */
package app.cover

import app.parse.GsonProvider
import io.legado.app.model.BookCover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCoverRule(dialog: CoverRuleConfigDialog) {
    val rule = withContext(Dispatchers.IO) {
        BookCover.getCoverRule()
    }
    GsonProvider.getGson().toJson(rule)
    dialog.binding.enableCheck.isChecked = rule.enable
    dialog.binding.searchUrlInput.setText(rule.searchUrl)
    dialog.binding.coverRuleInput.setText(rule.coverRule)
}
