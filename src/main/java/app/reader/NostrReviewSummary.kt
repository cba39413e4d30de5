package app.reader

import androidx.lifecycle.lifecycleScope
import app.autotask.BookSession
import app.config.ReviewSettings
import io.legado.app.ui.book.read.ReadBookActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nostr.NostrBookSource
import nostr.RelaySummary

/**
 * The reader's Nostr review counts (job 30): once for each chapter shown, the chapter's paragraphs are matched
 * with the book's excerpts on the user's relays ([NostrBookSource.fetchParagraphCounts]) and the result goes to
 * the first commit's [ReviewChapterLoader], which caches it, drops it when the chapter is no longer current and
 * lays the chapter out again with its counts.
 */
object NostrReviewSummary {

    @JvmStatic
    fun load(activity: ReadBookActivity) {
        val book = BookSession.book ?: return
        val chapter = BookSession.curTextChapter ?: return
        if (!ReviewSettings.enabled) return
        val key = ReadBookActivity.chapterKeyOf(book, chapter.position)
        synchronized(activity.nostrSummaryCache) { if (activity.nostrSummaryCache.containsKey(key)) return }
        synchronized(activity.nostrLoadingKeys) { if (!activity.nostrLoadingKeys.add(key)) return }
        activity.lifecycleScope.launch {
            val summary = withContext(Dispatchers.IO) {
                runCatching { NostrBookSource.fetchParagraphCounts(book, book.origin, chapter.paragraphs, false) }
                    .getOrElse { RelaySummary(emptyMap<Int, Int>(), true, emptyList<Any>()) }
            }
            val loader = ReviewChapterLoader(activity, key, chapter.position, chapter, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> loader.invoke(this, summary, cont) }
        }
    }

    /** An open comment sheet of the chapter at [chapterIndex] reads its reviews again. */
    @JvmStatic
    fun refreshSheet(activity: ReadBookActivity, chapterIndex: Int) {
        (activity.supportFragmentManager.findFragmentByTag(ParagraphReviewSheet.TAG) as? ParagraphReviewSheet)
            ?.takeIf { it.chapterIndex == chapterIndex }?.reload()
    }
}
