package app.reader

import androidx.lifecycle.lifecycleScope
import app.autotask.BookSession
import app.config.ReviewSettings
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookActivity
import java.util.TreeMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The reader's review counts from the book source's review rule: once for each chapter shown,
 * [ReviewContentFetcher] fetches the rule's summary (`{"paragraph": count}`), and its result goes
 * to [ReviewUpdater] (an address rule), [SaveJsContentSuspendLambda] (a script rule) or, on failure,
 * [ReviewLoader], which drop it when a newer request or chapter came, and cache and show it.
 */
object SourceReviewSummary {

    @JvmStatic
    fun load(activity: ReadBookActivity) {
        val book = BookSession.book ?: return
        val chapter = BookSession.curTextChapter ?: return
        if (!ReviewSettings.enabled) return
        val source = appDb.bookSourceDao.getBookSource(book.origin) ?: return
        val rule = source.ruleReview?.takeIf { !it.reviewSummaryUrl.isNullOrBlank() } ?: return
        val key = ReadBookActivity.chapterKeyOf(book, chapter.position)
        // A chapter's summary is requested once.
        synchronized(activity.summaryLoadingKeys) { if (!activity.summaryLoadingKeys.add(key)) return }
        activity.reviewRequestId += 1
        val requestId = activity.reviewRequestId
        activity.reviewLoadingKey = key
        val url = rule.reviewSummaryUrl!!.trim()
        val js = url.startsWith("@js:", true) || url.startsWith("<js>")
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { ReviewContentFetcher().fetchReview(book, chapter.position, rule, source, activity)?.let(::summaryOf) }
            }
            val block: Function3<Any?, Any?, Any?, Any?> = when {
                result.isFailure -> ReviewLoader(0, requestId, activity, key, null)
                js -> SaveJsContentSuspendLambda(chapter.position, requestId, activity, key, null)
                else -> ReviewUpdater(activity, key, requestId, chapter.position, book, source, rule, null)
            }
            val value = result.exceptionOrNull() ?: result.getOrNull()
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block.invoke(this, value, cont) }
        }
    }

    private fun summaryOf(text: String): ReviewSummaryResult {
        val json = JSONObject(text)
        val counts = TreeMap<Int, Int>()
        json.keys().forEach { counts[it.toInt()] = json.getInt(it) }
        return ReviewSummaryResult(counts, emptyMap<Any, Any>())
    }
}
