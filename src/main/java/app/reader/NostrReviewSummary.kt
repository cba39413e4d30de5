package app.reader

import androidx.lifecycle.lifecycleScope
import app.autotask.BookSession
import app.common.ErrorLogger
import app.config.ReviewSettings
import io.legado.app.ui.book.read.ReadBookActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nostr.NostrBookSource
import nostr.RelaySummary

/**
 * The reader's Nostr review counts: once for each chapter shown, the chapter's paragraphs are matched
 * with the book's excerpts on the user's relays ([NostrBookSource.fetchParagraphCounts]) and the result goes to
 * [ReviewChapterLoader], which caches it, drops it when the chapter is no longer current and
 * lays the chapter out again with its counts.
 */
object NostrReviewSummary {

    /** The comment sheet's fragment tag. */
    const val SHEET = "paragraphReviews"

    /** Opens the comment sheet of paragraph [paragraphNum] (numbered from 1) of the chapter shown. */
    @JvmStatic
    fun showSheet(activity: ReadBookActivity, paragraphNum: Int) {
        val chapter = BookSession.curTextChapter ?: return
        val sheet = BottomSheetFragment()
        sheet.chapterIndex = chapter.position
        sheet.paragraphNum = paragraphNum
        sheet.query = chapter.paragraphs.getOrNull(paragraphNum - 1)
        activity.supportFragmentManager.findFragmentByTag(SHEET)?.let { activity.supportFragmentManager.beginTransaction().remove(it).commit() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet, SHEET).commit()
    }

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
                    .onFailure { ErrorLogger.log("Nostr review counts failed", it, tag = "Nostr") }
                    .getOrElse { RelaySummary(emptyMap<Int, Int>(), true, emptyList<Any>()) }
            }
            val loader = ReviewChapterLoader(activity, key, chapter.position, chapter, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> loader.invoke(this, summary, cont) }
        }
    }

    /** An open comment sheet of the chapter at [chapterIndex] reads its reviews again. */
    @JvmStatic
    fun refreshSheet(activity: ReadBookActivity, chapterIndex: Int) {
        (activity.supportFragmentManager.findFragmentByTag(SHEET) as? BottomSheetFragment)
            ?.takeIf { it.chapterIndex == chapterIndex && it.view != null }?.reload()
    }
}
