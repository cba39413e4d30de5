package app.reader

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autotask.BookSession
import app.dispatch3.AudioPlayer
import app.nostr.signer.NostrSignerDialog
import app.parse.AppSettings
import app.ui.binding.BottomSheetBinding
import app.ui.binding.EditTextDialogBinding
import com.moread.reader.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.ui.widget.text.AutoCompleteTextView
import java.util.UUID
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nostr.Comment
import nostr.DraftEntry
import kotlin.math.roundToInt
import nostr.DraftStore
import nostr.NostrBookSource
import nostr.NostrPublisher
import nostr.NoteCache
import nostr.ProfileRepository
import nostr.PublishedComment
import nostr.ReviewDetailItem
import org.json.JSONArray
import settings.NostrRelayFragment
import app.cover.processEvent
import app.cover.publishReaction

/**
 * The reader's bottom sheet, the paragraph comment sheet: the comments on one paragraph from the
 * user's Nostr relays, twenty a page, shown by [ReviewCommentDelegate] and driven by its
 * callbacks: [ReviewClick] (write, refresh), [ReviewMenuAction] (sort modes, the write dialog, the signer dialog),
 * [ReviewItemClickListener] (expand replies, retry a failed send, photo, voice clip, reply, like),
 * [ChapterLoadSuspendLambda]/[ChapterLoadErrorSuspendLambda] (a loaded page or its error), [NostrRetryLambda]
 * (publish or resend) and [ReviewPublishCallback]/[ReviewFailedCallback] (its result). The sheet holds the state
 * they read and the steps they ask of it.
 */
open class BottomSheetFragment : Fragment() {

    private var sheetBinding: BottomSheetBinding? = null

    /** The sheet's views; valid between onCreateView and onDestroyView. */
    val binding: BottomSheetBinding
        get() = sheetBinding ?: throw IllegalStateException("BottomSheetFragment has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = BottomSheetBinding.inflate(inflater, container)
        sheetBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayer?.release()
        audioPlayer = null
        sheetBinding = null
    }

    /** The book or chapter url whose review the sheet shows. */
    var reviewUrl: String? = null
        private set

    /** The reply being answered inside the review; null when the review itself is shown. */
    var replyTarget: Any? = null
        private set

    /** The review the sheet shows. */
    var review: ReviewDetailItem? = null
        private set

    /** Points the sheet at [item], the review of [url]; [replyTo] is the reply being answered, if any. */
    fun bindReview(url: String, replyTo: Any?, item: ReviewDetailItem) {
        reviewUrl = url
        replyTarget = replyTo
        review = item
    }

    /** The chapter and paragraph (numbered from 1) whose comments the sheet shows. */
    @JvmField
    var chapterIndex: Int = -1
    @JvmField
    var paragraphNum: Int = 0
    /** The paragraph's text. */
    @JvmField
    var query: String? = null
    @JvmField
    var currentPage: Int = 0
    @JvmField
    var hasMore: Boolean = false
    @JvmField
    var isLoading: Boolean = false
    /** The cursor of the next page, for sources that page by cursor. */
    @JvmField
    var nextToken: String? = null
    /** The loaded comments, each with its replies. */
    @JvmField
    val reviews = ArrayList<ReviewDetailItem>()
    /** The same list, as the page callbacks read it. */
    @JvmField
    val loadedItems: List<ReviewDetailItem> = reviews
    /** Keys ([keyOf]) of the comments whose replies are all shown. */
    @JvmField
    val expandedIds = HashSet<String>()
    /** 0: newest first; 1: most liked first (saved as "reviewSortMode"). */
    @JvmField
    var sortMode: Int = 0
    /** The loaded list as last sorted; dropped when the sort mode changes. */
    @JvmField
    var reviewCache: List<ReviewDetailItem>? = null
    /** Seconds a publish may take. */
    @JvmField
    var publishTimeout: Int = 60
    /** The drafts' text store. */
    @JvmField
    val appSettings: Lazy<Any?> = DraftStore.store
    /** The same store, as the reply's result reads it. */
    @JvmField
    val settings: Lazy<Any?> = appSettings
    /** The signer dialog of the sheet's menu. */
    @JvmField
    val signerDialog: Lazy<NostrSignerDialog> = lazy { ReviewMenuAction(this, 5).invoke() as NostrSignerDialog }
    /** Starts an external signer app's intent (NIP-55); its answer goes to [signerDialog]. */
    @JvmField
    var launcher: ActivityResultLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        launcher = registerForActivityResult(object : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
            override fun createIntent(context: Context, input: Intent): Intent = input
            override fun parseResult(resultCode: Int, intent: Intent?) = resultCode to intent
        }) { signerDialog.value.handleSignerResult(it.first, it.second) }
    }

    override fun onDetach() {
        launcher?.unregister()
        super.onDetach()
    }

    /** The voice clip shown as playing or loading, its player and whether it is still loading. */
    @JvmField
    var currentAudioUrl: String? = null
    @JvmField
    var audioPlayer: AudioPlayer? = null
    @JvmField
    var audioPending: Boolean = false
    val isAudioLoading: Boolean get() = audioPending
    @JvmField
    val playerListener: PlaybackListener = object : PlaybackListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state != androidx.media3.exoplayer.ExoPlayer.STATE_BUFFERING) audioPending = false
            updatePlayback(currentAudioUrl, currentAudioUrl)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) = updatePlayback(currentAudioUrl, currentAudioUrl)
    }

    private var delegate: ReviewCommentDelegate? = null
    private val main = Handler(Looper.getMainLooper())

    private val book: Book? get() = BookSession.book
    private val chapter: TextChapter? get() = BookSession.curTextChapter?.takeIf { it.position == chapterIndex }

    /** The paragraph (numbered from 1), as the publish step reads it. */
    val paragraph: Int get() = paragraphNum

    /** The key of the paragraph's drafts (its chapter key and paragraph). */
    val paragraphKey: String get() = "review:" + (book?.let { ReadBookActivity.chapterKeyOf(it, chapterIndex) } ?: "") + "#" + paragraphNum

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortMode = app.parse.FileUtils.getPrefInt(requireContext(), 0, "reviewSortMode")
        // The sheet sits at the bottom of the reader, DEFAULT_HEIGHT_RATIO of the window high; dragging its header
        // resizes it (TouchDispatcher's sheet case).
        view.layoutParams = android.widget.FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (resources.displayMetrics.heightPixels * DEFAULT_HEIGHT_RATIO).roundToInt(),
            android.view.Gravity.BOTTOM
        )
        binding.headerContainer.setOnTouchListener(app.camera.touch.TouchDispatcher(this, 2))
        binding.tvTitle.text = query
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        delegate = ReviewMenuAction(this, 3).invoke() as ReviewCommentDelegate
        binding.recyclerView.adapter = delegate
        binding.recyclerView.addOnScrollListener(InfiniteScrollListener(layoutManager, this))
        binding.tvWrite.setOnClickListener(ReviewClick(this, 0))
        binding.refreshLayout.setOnRefreshListener { ReviewClick(this, 1).onClick(binding.refreshLayout) }
        binding.tvMenu.setOnClickListener {
            android.app.AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.nostr_signer), getString(R.string.nostr_relays), getString(R.string.nostr_comment_refresh),
                    getString(android.R.string.cancel), getString(R.string.review_sort_newest), getString(R.string.review_sort_likes))) { _, which ->
                    when (which) {
                        0 -> NostrSignerDialog.show(signerDialog.value) { reload(false, false) }
                        1 -> parentFragmentManager.beginTransaction().add(android.R.id.content, NostrRelayFragment(), "nostrRelays").commit()
                        2 -> ReviewClick(this, 1).onClick(binding.tvMenu)
                        3 -> close()
                        4 -> ReviewMenuAction(this, 1).invoke()
                        else -> ReviewMenuAction(this, 2).invoke()
                    }
                }.show()
        }
        loadDrafts()
        binding.loadingView.show()
        loadPage(query, 1, false, true)
    }

    /** The list's adapter. */
    fun getListAdapter(): RecyclerView.Adapter<*> = delegate!!

    /** Reads the comments again from the first page. */
    fun reload() = loadPage(query, 1, false, true)

    /** Reads the comments again from the first page (the refresh and the signer dialog's call). */
    fun reload(showLoading: Boolean, keepPosition: Boolean) {
        if (showLoading) binding.loadingView.show()
        loadPage(query, 1, false, showLoading)
    }

    /** The sort mode's reload. */
    fun reloadReviews() = reload(false, false)

    fun isRefreshing(): Boolean = sheetBinding?.refreshLayout?.isRefreshing == true

    fun setRefreshing(refreshing: Boolean) {
        sheetBinding?.refreshLayout?.isRefreshing = refreshing
    }

    /**
     * Loads [page] of the paragraph's comments; appended when [append]. The page, or its error, is applied by
     * [ChapterLoadSuspendLambda] or [ChapterLoadErrorSuspendLambda].
     */
    fun loadPage(query: String?, page: Int, append: Boolean, showLoading: Boolean) {
        val book = book ?: return
        val chapter = chapter ?: return
        isLoading = true
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val paged = NostrBookSource.searchBookParagraphs(book, book.origin, chapter.paragraphs, paragraphNum, page)
                    // The authors' profiles (names, avatars) are read first; the cache turns comments into list items.
                    ProfileRepository.fetchAndCacheProfiles(paged.items.filterIsInstance<Comment>().map { it.authorPubkey }.distinct())
                    @Suppress("UNCHECKED_CAST")
                    ParseResult(NoteCache.convertAllRaw(paged.items) as List<ReviewDetailItem>, null, false) to paged.hasMore
                }
            }
            if (view == null) return@launch
            result.onSuccess { (parsed, more) ->
                hasMore = more
                ChapterLoadSuspendLambda(append, this@BottomSheetFragment, page, null).invoke(this, parsed, null)
            }.onFailure {
                ChapterLoadErrorSuspendLambda(this@BottomSheetFragment, append, null).invoke(this, it, null)
            }
        }
    }

    /** The first page (or a refresh): the loaded list is replaced; gives the number of comments. */
    fun replaceItems(items: List<*>, result: ParseResult?): Int {
        reviews.clear()
        items.filterIsInstanceTo(reviews)
        reviewCache = null
        refreshList(false)
        return items.size
    }

    /** A further page: its comments not loaded yet are appended; gives how many were. */
    fun appendItems(items: List<*>): Int {
        val known = reviews.map { it.id }.toHashSet()
        val added = items.filterIsInstance<ReviewDetailItem>().filter { known.add(it.id) }
        reviews.addAll(added)
        reviewCache = null
        refreshList(false)
        return added.size
    }

    fun scrollToTop() {
        sheetBinding?.recyclerView?.scrollToPosition(0)
    }

    fun setLoadingMore(loading: Boolean) {
        isLoading = loading
    }

    /** The empty text shows only while the list has nothing. */
    fun updateFooter() {
        val binding = sheetBinding ?: return
        binding.tvEmpty.visibility = if (delegate?.itemCount == 0) View.VISIBLE else View.GONE
    }

    /** The loaded comments in the sort mode's order. */
    private fun sorted(): List<ReviewDetailItem> = reviewCache ?: (if (sortMode == 1) reviews.sortedByDescending { it.likeCount ?: 0 } else reviews)
        .also { reviewCache = it }

    /**
     * The rows: the paragraph's unsent comments first, then each comment with its replies (five levels); past three
     * replies a "more replies" row stands for the rest until the comment is expanded.
     */
    fun refreshList(keepPosition: Boolean) {
        val delegate = delegate ?: return
        val rows = ArrayList<CommentFields>()
        synchronized(DraftStore.INSTANCE) {
            DraftStore.drafts.values.filterIsInstance<DraftEntry>().filter { it.key == paragraphKey }.forEach { draft ->
                rows.add(CommentFields().apply {
                    sendStatus = if (draft.state == "sending") "sending" else "failed"
                    isReply = draft.parentId != null
                    content = draft.text
                    localId = draft.localId
                    parentId = draft.parentId
                    badges = emptyList<Any>()
                })
            }
        }
        val names = HashMap<String?, String?>()
        fun collect(item: ReviewDetailItem) {
            names[item.id] = item.name
            item.replies?.filterIsInstance<ReviewDetailItem>()?.forEach { collect(it) }
        }
        reviews.forEach { collect(it) }
        for (review in sorted()) {
            rows.add(rowOf(review, 0, names))
            val replies = ArrayList<CommentFields>()
            fun add(item: ReviewDetailItem, depth: Int) {
                replies.add(rowOf(item, depth, names))
                if (depth < 5) item.replies?.filterIsInstance<ReviewDetailItem>()?.forEach { add(it, depth + 1) }
            }
            review.replies?.filterIsInstance<ReviewDetailItem>()?.forEach { add(it, 1) }
            if (replies.size > 3 && keyOf(review, false) !in expandedIds) {
                rows.addAll(replies.subList(0, 3))
                rows.add(CommentFields().apply {
                    itemType = 1
                    moreRepliesCount = replies.size - 3
                    reviewKey = keyOf(review, false)
                    badges = emptyList<Any>()
                })
            } else {
                rows.addAll(replies)
            }
        }
        delegate.setItems(rows)
        updateFooter()
    }

    private fun rowOf(item: ReviewDetailItem, depth: Int, names: Map<String?, String?>) = CommentFields().apply {
        this.depth = depth
        isReply = depth > 0
        avatarUrl = item.avatar
        authorName = item.name
        replyToName = item.replyToId?.let { names[it] }
        content = item.content
        eventId = item.id
        mediaUrl = item.imageUrl
        audioUrl = item.audioUrl
        timeText = item.time
        likeCount = item.likeCount
        isLiked = item.likedByMe
        badges = item.badges ?: emptyList<Any>()
        // A like names the comment and its author; a reply names them and the paragraph's excerpt.
        localId = item.id
        parentId = item.nostrAuthorPubkey
        originUrl = item.id
        bookUrl = item.nostrAuthorPubkey
        bookName = item.nostrRootExcerptId
        chapterUrl = item.nostrRootExcerptPubkey
    }

    /** The paragraph's stored drafts (kept thirty days) come back into the draft store as unsent. */
    private fun loadDrafts() {
        val saved = (DraftStore.store.value as AppSettings).getString(paragraphKey) ?: return
        val array = JSONArray(saved)
        synchronized(DraftStore.INSTANCE) {
            for (i in 0 until array.length()) {
                DraftStore.parseDraft(paragraphKey, array.getJSONObject(i))?.let { DraftStore.drafts.putIfAbsent(it.localId, it) }
            }
        }
    }

    /** The key under which the text being written is kept: [kind] "comment" (the paragraph) or "reply" to [target]. */
    fun tagFor(kind: String, target: String): String = "$paragraphKey:$kind:$target"

    /** The key of the text being written ([tagFor]), as the reply dialog reads it. */
    fun draftKey(kind: String, target: String): String? = getPreference(kind, target)

    /** The drafts' text store, as the reply dialog reads it. */
    @JvmField
    val draftStore: Lazy<Any?> = appSettings

    /** The key of the text being written ([tagFor]), as the write dialog reads it. */
    fun getPreference(kind: String, target: String): String? = book?.let { tagFor(kind, target) }

    /** The key of the paragraph's drafts, or null with no book open. */
    fun draftKey(): String? = book?.let { paragraphKey }

    /** The chapter key the sheet's events name. */
    fun getChapterKey(): String = paragraphKey

    /** A new comment's local id. */
    fun createReviewId(text: String, parentId: String?): String = UUID.randomUUID().toString()

    /** Keeps the write dialog's text under [key] when it closes unsent (cleared once published). */
    fun draftKeeper(binding: EditTextDialogBinding, key: String?) = DialogInterface.OnDismissListener {
        if (key == null) return@OnDismissListener
        val text = (binding.editView as AutoCompleteTextView).text?.toString() ?: ""
        val settings = appSettings.value as AppSettings
        if (text.isBlank()) settings.remove(key) else settings.put(key, text, 2592000)
    }

    /** The address a reply's draft id is made from: the comment it answers. */
    fun resolveSourceUrl(originUrl: String?): String = originUrl ?: ""

    /** A new reply's local id. */
    fun buildDraftId(text: String, sourceUrl: String): String = UUID.randomUUID().toString()

    /** The key of the paragraph's drafts, as the reply confirm reads it (null with no book open). */
    fun currentPublicKey(): String? = draftKey()

    /** A failed reply puts its text back under its key. */
    fun restoreInput(key: String?, text: String) = onPublishFailed(key, text)

    /** A published reply goes under the comment it answers. */
    fun upsertItem(parentId: String?, item: ReviewDetailItem) = addReviewItem(parentId, item)

    fun postUpdate(action: () -> Any?) = runOnMain(action)

    /** A failed send puts its text back under its key. */
    fun onPublishFailed(key: String?, text: String) {
        if (key != null) (appSettings.value as AppSettings).put(key, text, 2592000)
    }

    /** Marks the unsent comment [localId] with [state] and shows it. */
    fun setSendState(localId: String, state: String) {
        synchronized(DraftStore.INSTANCE) {
            (DraftStore.drafts[localId] as? DraftEntry)?.let { DraftStore.drafts[localId] = DraftEntry.withState(it, state) }
        }
        runOnMain { refreshList(true) }
    }

    /** The same, as the failure callback calls it. */
    fun setReviewStatus(localId: String, state: String) = setSendState(localId, state)

    /** A published comment as a list item. */
    fun toDetailItem(comment: PublishedComment, text: String): ReviewDetailItem {
        val event = comment.event
        val profile = ProfileRepository.getProfile(event.getString("pubkey"))
        return ReviewDetailItem(event.getString("id"), profile?.picture, profile?.displayName ?: profile?.name, event.getString("pubkey"), comment.rootExcerptId,
            comment.rootExcerptPubkey, emptyList<Any>(), text, null, null, "", 0, false, null, 0, ArrayList<Any>(), null, null,
            event.optLong("created_at"))
    }

    /** Adds [item] as a reply under [parentId] (a new comment first in the list when null). */
    fun addReviewItem(parentId: String?, item: ReviewDetailItem) {
        runOnMain {
            if (parentId == null) {
                reviews.add(0, item)
            } else {
                fun insert(list: MutableList<ReviewDetailItem>): Boolean {
                    for (i in list.indices) {
                        val review = list[i]
                        if (review.id == parentId) {
                            list[i] = ReviewDetailItem.copy(review, null, null, null, null, null, null, false, null,
                                (review.replyCount ?: 0) + 1, ArrayList<Any?>(review.replies as List<Any?>).apply { add(item) }, null, null, (32768 or 16384).inv())
                            return true
                        }
                        @Suppress("UNCHECKED_CAST")
                        val replies = ArrayList(review.replies as List<ReviewDetailItem>)
                        if (insert(replies)) {
                            list[i] = ReviewDetailItem.copy(review, null, null, null, null, null, null, false, null, null, replies, null, null, 32768.inv())
                            return true
                        }
                    }
                    return false
                }
                insert(reviews)
            }
            reviewCache = null
        }
    }

    /** The unsent comment [localId] shows as being sent again ([item], when given, is added first as a new comment). */
    fun updateItem(localId: String, item: ReviewDetailItem?, isNew: Boolean) {
        if (item != null && isNew) addReviewItem(null, item)
        setSendState(localId, "sending")
    }

    /** Sends the unsent comment [localId] again, as the edit of the sent comment [editingKey], which leaves the list. */
    suspend fun commitEdit(editingKey: String?, localId: String, delegate: ReviewCommentDelegate) {
        commitNew(localId, "", delegate)
        runOnMain {
            reviews.removeAll { it.id == editingKey }
            reviewCache = null
            refreshList(true)
        }
    }

    /** Sends the unsent comment [localId] again; its result goes to [ReviewPublishCallback]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun commitNew(localId: String, fallback: String, delegate: ReviewCommentDelegate) {
        val draft = synchronized(DraftStore.INSTANCE) { DraftStore.drafts[localId] as? DraftEntry } ?: return
        val tag = if (draft.parentId != null) tagFor("reply", draft.parentId) else tagFor("comment", "")
        NostrPublisher.launch(publishTimeout, NostrRetryLambda(this, localId, draft, null, 0),
            ReviewPublishCallback(localId, this, tag, draft, 0) as (Any?) -> Unit, ReviewPublishCallback(localId, this, tag, draft, 1) as (Throwable) -> Unit)
    }

    /** After a publish: the list shows the comment and the reader counts the paragraph again. */
    fun onPublished() {
        (activity as? ReadBookActivity)?.let { reader ->
            book?.let { book -> synchronized(reader.nostrSummaryCache) { reader.nostrSummaryCache.remove(ReadBookActivity.chapterKeyOf(book, chapterIndex)) } }
            NostrReviewSummary.load(reader)
        }
        refreshList(true)
    }

    /** Publishes a new comment [content] on the paragraph ([NostrRetryLambda] calls it). */
    suspend fun publishReview(book: Book, chapter: BookChapter, textChapter: TextChapter, content: String): PublishedComment =
        NostrPublisher.postParagraphNote(book, textChapter.title, textChapter.paragraphs, paragraphNum, content)

    /** Sends an unsent comment again: a paragraph comment, or a reply when it has a parent. */
    suspend fun resendDraft(draft: DraftEntry, book: Book): PublishedComment {
        if (draft.parentId == null) {
            val chapter = BookSession.curTextChapter?.takeIf { it.position == chapterIndex } ?: error("Current chapter text is unavailable")
            return NostrPublisher.postParagraphNote(book, chapter.title, chapter.paragraphs, paragraphNum, draft.text)
        }
        return NostrPublisher.sendReply(book, draft.rootId!!, draft.rootAuthor ?: "", draft.parentId, draft.parentAuthor ?: "", draft.text)
    }

    /**
     * Likes comment [eventId] by [authorPubkey] once; a comment already liked by the user is unliked: the user's
     * reaction is deleted ([publishReaction]) and, once the relays no longer give it ([processEvent]), the list is
     * read again.
     */
    fun toggleLike(eventId: String, authorPubkey: String) {
        fun find(list: List<*>?): ReviewDetailItem? {
            list?.filterIsInstance<ReviewDetailItem>()?.forEach { item -> if (item.id == eventId) return item; find(item.replies)?.let { return it } }
            return null
        }
        val item = find(reviews) ?: return
        val activity = requireActivity()
        NostrPublisher.launch(publishTimeout, {
            if (item.likedByMe) {
                publishReaction(item.myReactionId)
                processEvent(item.myReactionId)
                item.myReactionId ?: ""
            } else {
                NostrPublisher.sendReaction(eventId, authorPubkey)
            }
        }, { _: String -> runOnMain { reload(false, false) } }) { error: Throwable ->
            activity.runOnUiThread { app.parse.AppUtils.toast(activity, error.localizedMessage ?: error.toString(), 0) }
        }
    }

    /** The rows of the voice clips [previous] and [current] show their play state again. */
    fun updatePlayback(previous: String?, current: String?) {
        val delegate = delegate ?: return
        for (i in 0 until delegate.itemCount) {
            val row = delegate.getItem(i) as? CommentFields ?: continue
            if (row.audioUrl != null && (row.audioUrl == previous || row.audioUrl == current)) delegate.notifyItemChanged(i, "review_audio_state")
        }
    }

    /** Runs [action] on the main thread while the sheet has its view. */
    fun runOnMain(action: () -> Any?) {
        main.post { if (view != null) action() }
    }

    fun runLater(action: () -> Any?) = runOnMain(action)

    fun postAction(action: () -> Any?) = runOnMain(action)

    fun enqueue(action: () -> Any?) = runOnMain(action)

    /** Closes the sheet. */
    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /** The sheet's views (the same as [binding]). */
    fun viewBinding(): BottomSheetBinding = binding

    /** The sheet's views, as the touch handler names them. */
    fun binding(): BottomSheetBinding = binding

    /** While the header is dragged: where the drag began (screen y) and the sheet's height then. */
    @JvmField
    var isDragging = false
    @JvmField
    var dragStartY = 0f
    @JvmField
    var dragStartHeight = 0

    /** The sheet is no dialog of its own (it sits in the reader's content), so the drag starts from the default height. */
    fun getDialog(): android.app.Dialog? = null

    /** Sets the sheet's height in pixels. */
    fun setSheetHeight(height: Int) {
        val root = binding.root
        root.layoutParams = root.layoutParams.apply { this.height = height }
    }

    /** The adapter of the sheet's list; the list must have been given one. */
    fun listAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> =
        checkNotNull(binding.recyclerView.adapter) { "The sheet's list has no adapter" }

    companion object {
        /** The sheet's height as it opens, of the window's height. */
        const val DEFAULT_HEIGHT_RATIO = 0.6f

        /** The sheet's delegated properties, as compiled callers read them to force class init. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf<KProperty<*>>(BottomSheetFragment::binding)

        /** The same properties under the names other compiled callers read. */
        @JvmField
        val S0: Array<KProperty<*>> = delegatedProperties
        @JvmField
        val properties: Array<KProperty<*>> = delegatedProperties
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = delegatedProperties

        /** The key of a comment in [expandedIds] (its event id). */
        @JvmStatic
        fun keyOf(item: ReviewDetailItem, reply: Boolean): String = item.id ?: ""
    }
}
