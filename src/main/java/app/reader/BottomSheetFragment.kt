package app.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.BottomSheetBinding
import kotlin.reflect.KProperty
import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autotask.BookSession
import app.nostr.signer.NostrSignerDialog
import app.parse.AppSettings
import app.parse.AppUtils
import com.moread.reader.R
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.read.ReadBookActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nostr.Comment
import nostr.DraftEntry
import nostr.NoteCache
import kotlin.math.roundToInt
import nostr.ProfileRepository
import nostr.DraftStore
import nostr.NostrBookSource
import nostr.NostrPublisher
import nostr.PublishedComment
import org.json.JSONArray
import settings.NostrRelayFragment
import nostr.ReviewDetailItem
import app.cover.processEvent
import app.cover.publishReaction

/**
 * The reader's bottom sheet, the paragraph comment sheet (jobs 31 to 33): the comments on one paragraph from the
 * user's Nostr relays, newest first, twenty a page (the next page loads when the list is scrolled near its end),
 * replies under their comment (five levels at most); a comment is written or answered in a dialog whose text is
 * kept as a draft until it is published, sent through the connected signer, and a sent but unpublished comment
 * stays as an unsent draft until a tap sends it again; a like is sent once, a second tap unlikes. The header's menu opens the signer
 * dialog and the relay list screen, and refreshes the list.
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

    override fun onDestroyView() {
        super.onDestroyView()
        sheetBinding = null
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
    /** The loaded comments, each with its replies. */
    val reviews = ArrayList<ReviewDetailItem>()
    private val rows = ArrayList<Row>()
    private val adapter = RowAdapter()

    /** A shown row: a comment or reply at its depth, or an unsent comment of the draft store. */
    private class Row(val item: ReviewDetailItem?, val depth: Int, val draft: DraftEntry?)

    private val book: Book? get() = BookSession.book
    private val chapter get() = BookSession.curTextChapter?.takeIf { it.position == chapterIndex }

    /** The key of the paragraph's drafts (its chapter key and paragraph). */
    val draftKey: String get() = "review:" + (book?.let { ReadBookActivity.chapterKeyOf(it, chapterIndex) } ?: "") + "#" + paragraphNum

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(InfiniteScrollListener(layoutManager, this))
        binding.tvWrite.setOnClickListener { showInput(null) }
        binding.tvMenu.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.nostr_signer), getString(R.string.nostr_relays), getString(R.string.nostr_comment_refresh), getString(android.R.string.cancel))) { _, which ->
                    when (which) {
                        0 -> NostrSignerDialog.show(NostrSignerDialog(this) { }) { reload() }
                        1 -> parentFragmentManager.beginTransaction().add(android.R.id.content, NostrRelayFragment(), "nostrRelays").commit()
                        2 -> reload()
                        else -> close()
                    }
                }.show()
        }
        loadDrafts()
        loadPage(query, 1, false, true)
    }

    /** The list's adapter. */
    fun getListAdapter(): RecyclerView.Adapter<*> = adapter

    /** Reads the comments again from the first page. */
    fun reload() = loadPage(query, 1, false, true)

    /** Loads [page] of the paragraph's comments; appended to the list when [append], else replacing it. */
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
                    paged.items to paged.hasMore
                }
            }
            isLoading = false
            result.onSuccess { (items, more) ->
                if (!append) reviews.clear()
                @Suppress("UNCHECKED_CAST")
                reviews.addAll(NoteCache.convertAllRaw(items) as List<ReviewDetailItem>)
                hasMore = more
                currentPage = page
                refreshList()
            }.onFailure { AppUtils.toast(requireContext(), it.localizedMessage ?: it.toString(), 0) }
        }
    }

    /** Shows the unsent comments first, then each loaded comment followed by its replies. */
    fun refreshList() {
        rows.clear()
        synchronized(DraftStore.INSTANCE) {
            DraftStore.drafts.values.filterIsInstance<DraftEntry>().filter { it.key == draftKey }.forEach { rows.add(Row(null, 0, it)) }
        }
        fun add(item: ReviewDetailItem, depth: Int) {
            rows.add(Row(item, depth, null))
            if (depth < 5) item.replies.filterIsInstance<ReviewDetailItem>().forEach { add(it, depth + 1) }
        }
        reviews.forEach { add(it, 0) }
        adapter.notifyDataSetChanged()
    }

    /** The paragraph's stored drafts (kept thirty days) come back into the draft store as unsent. */
    private fun loadDrafts() {
        val saved = (DraftStore.store.value as AppSettings).getString(draftKey) ?: return
        val array = JSONArray(saved)
        synchronized(DraftStore.INSTANCE) {
            for (i in 0 until array.length()) {
                DraftStore.parseDraft(draftKey, array.getJSONObject(i))?.let { DraftStore.drafts.putIfAbsent(it.localId, it) }
            }
        }
    }

    /** The text being written for [replyTo] (the paragraph itself when null), kept until it is published. */
    private fun textKey(replyTo: ReviewDetailItem?) = draftKey + ":" + (replyTo?.id ?: "")

    /** The write dialog: a blank text is refused and the dialog stays; otherwise the comment is published. */
    fun showInput(replyTo: ReviewDetailItem?) {
        val settings = DraftStore.store.value as AppSettings
        val input = EditText(requireContext())
        input.hint = getString(R.string.nostr_comment_hint)
        input.setText(settings.getString(textKey(replyTo)) ?: "")
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (replyTo == null) R.string.nostr_comment_write else R.string.nostr_comment_reply)
            .setView(input)
            .setPositiveButton(R.string.nostr_comment_publish, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Whatever is typed stays as the draft of the paragraph or reply when the dialog closes unsent.
        dialog.setOnDismissListener {
            val text = input.text.toString()
            if (text.isBlank()) settings.remove(textKey(replyTo)) else settings.put(textKey(replyTo), text, 2592000)
        }
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val text = input.text.toString().trim()
                if (text.isEmpty()) {
                    AppUtils.toast(requireContext(), getString(R.string.nostr_comment_empty), 0)
                    return@setOnClickListener
                }
                input.setText("")
                dialog.dismiss()
                publish(DraftEntry(UUID.randomUUID().toString(), draftKey, text, replyTo?.id, replyTo?.nostrAuthorPubkey,
                    replyTo?.nostrRootExcerptId, replyTo?.nostrRootExcerptPubkey, "sending", System.currentTimeMillis()))
            }
        }
        dialog.show()
    }

    /** Publishes [draft] (a paragraph comment, or a reply when it has a parent); it stays an unsent draft on failure. */
    fun publish(draft: DraftEntry) {
        val book = book ?: return
        val chapter = chapter ?: return
        DraftStore.INSTANCE.addDraft(draft)
        refreshList()
        val activity = requireActivity()
        NostrPublisher.launch(60, { error: Throwable ->
            DraftStore.INSTANCE.resetToDraft(draft.localId)
            activity.runOnUiThread {
                AppUtils.toast(activity, getString(R.string.nostr_comment_failed, error.localizedMessage ?: error.toString()), 0)
                if (view != null) refreshList()
            }
        }, { _: PublishedComment ->
            DraftStore.INSTANCE.removeDraft(draft.localId)
            activity.runOnUiThread {
                (activity as? ReadBookActivity)?.let { reader ->
                    synchronized(reader.nostrSummaryCache) { reader.nostrSummaryCache.remove(ReadBookActivity.chapterKeyOf(book, chapterIndex)) }
                    NostrReviewSummary.load(reader)
                }
                if (view != null) reload()
            }
        }) {
            if (draft.parentId == null) {
                NostrPublisher.postParagraphNote(book, chapter.title, chapter.paragraphs, paragraphNum, draft.text)
            } else {
                NostrPublisher.sendReply(book, draft.rootId!!, draft.rootAuthor ?: "", draft.parentId, draft.parentAuthor ?: "", draft.text)
            }
        }
    }

    /**
     * Likes [item] once; a comment already liked by the user is unliked: the user's reaction is deleted
     * ([publishReaction]) and, once the relays no longer give it ([processEvent]), the list is read again.
     */
    fun like(item: ReviewDetailItem) {
        val activity = requireActivity()
        NostrPublisher.launch(60, { error: Throwable ->
            activity.runOnUiThread { AppUtils.toast(activity, error.localizedMessage ?: error.toString(), 0) }
        }, { _: String -> activity.runOnUiThread { if (view != null) reload() } }) {
            if (item.likedByMe) {
                publishReaction(item.myReactionId)
                processEvent(item.myReactionId)
                item.myReactionId ?: ""
            } else {
                NostrPublisher.sendReaction(item.id, item.nostrAuthorPubkey ?: "")
            }
        }
    }

    /** Closes the sheet. */
    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_comment, parent, false))

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            val view = holder.itemView
            val item = row.item
            view.setPaddingRelative(view.paddingEnd + row.depth * 24 * resources.displayMetrics.density.toInt(), view.paddingTop, view.paddingEnd, view.paddingBottom)
            view.findViewById<TextView>(R.id.tv_name)!!.text = item?.name ?: ""
            view.findViewById<TextView>(R.id.tv_reply_to)!!.text =
                rows.firstOrNull { it.item?.id == item?.replyToId && item?.replyToId != null }?.item?.name?.let { getString(R.string.nostr_comment_reply_to, it) } ?: ""
            view.findViewById<TextView>(R.id.tv_content)!!.text = item?.content ?: row.draft?.text
            view.findViewById<TextView>(R.id.tv_time)!!.text = when {
                row.draft == null -> item?.time ?: ""
                row.draft.state == "sending" -> getString(R.string.nostr_comment_sending)
                else -> getString(R.string.nostr_comment_draft_unsent)
            }
            val reply = view.findViewById<TextView>(R.id.tv_reply_bottom)!!
            reply.isVisible = item != null && row.depth < 5
            reply.setOnClickListener { showInput(item) }
            val likes = view.findViewById<TextView>(R.id.tv_like_count)!!
            likes.isVisible = item != null
            likes.text = getString(R.string.nostr_comment_like, item?.likeCount ?: 0)
            likes.setOnClickListener { item?.let { like(it) } }
            // An unsent draft is sent again by a tap.
            view.setOnClickListener { row.draft?.takeIf { it.state != "sending" }?.let { publish(DraftEntry.withState(it, "sending")) } }
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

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

        /** The same properties under the name other compiled callers read (S0). */
        @JvmField
        val S0: Array<KProperty<*>> = delegatedProperties
    }
}
