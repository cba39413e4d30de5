/*
 * Runs one paragraph review send as a suspending function object: it either resends a saved draft
 * or publishes new text for the paragraph held by the given sheet. The kind picks the branch and
 * fixes the type the payload must have. Kind 0 casts it to DraftEntry, and any other kind casts it
 * to String, so a mismatch throws a cast exception. Both branches log a start line with the
 * sheet's paragraph and the id, then need an open book in BookSession. They finish by running the
 * sheet's call on the IO dispatcher.
 */
package app.reader

import app.autotask.BookSession
import io.legado.app.data.appDb
import logging.ErrorLogger
import nostr.DraftEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NostrRetryLambda(
    private val sheet: BottomSheetFragment,
    private val id: String,
    private val payload: Any,
    private val kind: Int
) : suspend () -> Any? {

    /** The form the compiled Java callers use: a fourth, unused slot (null) before the kind. */
    constructor(sheet: BottomSheetFragment, id: String, payload: Any, unused: Any?, kind: Int) :
        this(sheet, id, payload, kind)

    /**
     * Checks done through error throw IllegalStateException before the sheet is called. The result
     * is whatever the sheet call returns.
     */
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val draft = payload as DraftEntry
                ErrorLogger.log(
                    "\u6bb5\u8bc4\u91cd\u53d1\u5f00\u59cb p=" + sheet.paragraph + " id=" + id,
                    tag = "Nostr"
                )
                val book = BookSession.book ?: error("No book is open")
                return withContext(Dispatchers.IO) {
                    sheet.resendDraft(draft, book)
                }
            }
            else -> {
                val content = payload as String
                ErrorLogger.log(
                    "\u6bb5\u8bc4\u53d1\u5e03\u5f00\u59cb p=" + sheet.paragraph + " id=" + id,
                    tag = "Nostr"
                )
                val book = BookSession.book ?: error("No book is open")
                // The chapter row is looked up by the session's current chapter index and the book
                // URL. A missing row stops publishing.
                val index = BookSession.durChapterIndex
                val chapter = appDb.chapterDao.getLocationBookConfig(index, book.bookUrl)
                    ?: error("Current chapter is unavailable")
                // Only the laid out text of the chapter that is open can be used
                val textChapter = BookSession.curTextChapter?.takeIf { it.chapter.index == index }
                    ?: error("Current chapter text is unavailable")
                return withContext(Dispatchers.IO) {
                    sheet.publishReview(book, chapter, textChapter, content)
                }
            }
        }
    }
}
