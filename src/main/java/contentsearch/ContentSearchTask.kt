package contentsearch

import app.explore.DispatchRunnable
import io.legado.app.ui.book.searchContent.SearchContentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search of a book's text for [key], started by the content search screen. The book's chapter
 * texts are not stored in this tree yet (there is no chapter content store), so it finds no hits:
 * it posts an empty batch to the list, as a finished search does, and ends the screen's loading.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContentSearchTask(
    activity: SearchContentActivity,
    key: String,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    val hits = ArrayList<Any>()
    withContext(Dispatchers.Main) {
        DispatchRunnable(16, activity, hits).run()
        activity.searchFinished()
    }
}
