// The highlight-rule screen's view model: loads the rules in their order, and runs the screen's
// database edits off the main thread.
package app.highlight

import androidx.lifecycle.ViewModel
import app.dialog.CoroutineUtils
import io.legado.app.data.appDb
import io.legado.app.data.entities.HighlightRule
import jobs.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HighlightRuleViewModel : ViewModel() {

    /** Every highlight rule, by sortOrder, read on the IO dispatcher. */
    suspend fun loadRules(): List<HighlightRule> = withContext(Dispatchers.IO) {
        appDb.highlightRuleDao.getAll()
    }

    /** Runs [block] in the background as a task whose success and error callbacks can be set. */
    fun execute(block: suspend CoroutineScope.() -> Any?): CoroutineTask =
        CoroutineUtils.execute(this, null, null, block, 0)
}
