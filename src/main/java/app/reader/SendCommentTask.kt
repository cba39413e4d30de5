package app.reader

import app.autotask.BookSession
import nostr.NostrPublisher
import nostr.PublishedComment

/**
 * Sends a reply from the reply dialog (InputConfirmClickListener): [text] answering comment [parentId] by
 * [parentAuthor], under the paragraph's excerpt [rootId] by [rootAuthor], through the connected signer.
 */
class SendCommentTask(
    private val sheet: BottomSheetFragment,
    private val localId: String,
    private val rootId: String?,
    private val rootAuthor: String?,
    private val parentId: String,
    private val parentAuthor: String?,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend () -> PublishedComment {

    override suspend fun invoke(): PublishedComment {
        val book = BookSession.book ?: error("No book is open")
        return NostrPublisher.sendReply(book, rootId ?: error("The reply has no excerpt"), rootAuthor ?: "", parentId, parentAuthor ?: "", text)
    }
}
