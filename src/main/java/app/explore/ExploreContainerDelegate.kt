/*
 * Turns a list of explore container states into cards. Each card shows a source name, an update
 * time, an optional row of kind chips, and books, either as vertical rows in a LinearLayout or as
 * a horizontal cover carousel. onCreateItemBinding inflates a card and looks up its child views
 * once. onBindCommon attaches click handlers that look up the card's position when clicked.
 * onBindItem applies the state, either fully or, when payloads are given, only the bookshelf
 * markers and the time label. User actions are passed to ExploreHost. Identity of the kinds and
 * books lists, kept in view tags, decides whether child views are rebuilt or only restyled.
 */
package app.explore

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ViewHolder as ViewBinding

import com.google.android.material.card.MaterialCardView
import com.moread.reader.R

import app.adapter.BindingViewHolder
import app.adapter.HeaderFooterAdapter2

import app.binding.ExploreEventHelper

import app.color.ColorRole
import app.drawable.DrawableFactory
import errors.ErrorReporter

import app.palette.AppTheme
import app.palette.ThemeUtils

import app.recycler.BookViewPool
import app.search.bind

import app.ui.binding.ExploreViewHolder
import app.ui.binding.SearchBookItemBinding

import utils.dpToPx
import app.utils.hide
import app.utils.show
import views.ViewFinder as ViewLookup

import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.ui.widget.recycler.NestedScrollableHost
import io.legado.app.ui.widget.text.AccentTextView

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * Card data is the base adapter's items, cast to ExploreContainerState here and in onBindItem;
 * loading, navigation and bookshelf checks are delegated to host.
 */
class ExploreContainerDelegate(
    context: Context,
    val host: ExploreHost
) : HeaderFooterAdapter2(context) {

    /** The cards, in adapter order. */
    @Suppress("UNCHECKED_CAST")
    val states: List<ExploreContainerState> get() = items as List<ExploreContainerState>

    /**
     * One pool is shared by the cover RecyclerView of every card (attached in
     * onCreateItemBinding), so cover views can move between cards instead of being inflated again.
     */
    val recycledPool = BookViewPool()
    val eventHelper = ExploreEventHelper(1)

    /**
     * Returns a fully configured holder, or reports the first missing child view and returns null.
     * missingId is set before each lookup, so the report names the view whose lookup failed.
     */
    override fun onCreateItemBinding(parent: ViewGroup): ViewBinding? {
        val view = inflater.inflate(R.layout.item_explore_container, parent, false)
        // id of the first view that could not be found
        var missingId = R.id.body_outline
        // Each failed lookup leaves this labelled block early and skips the return below. Control
        // then reaches the report with missingId still naming that view.
        run bind@{
            val bodyOutline = ViewLookup.findChildById(R.id.body_outline, view) as FrameLayout? ?: return@bind
            missingId = R.id.host_books
            val hostBooks = ViewLookup.findChildById(R.id.host_books, view) as NestedScrollableHost? ?: return@bind
            missingId = R.id.host_kinds
            val hostKinds = ViewLookup.findChildById(R.id.host_kinds, view) as NestedScrollableHost? ?: return@bind
            missingId = R.id.hsv_kinds
            val kindsScroll = ViewLookup.findChildById(R.id.hsv_kinds, view) as HorizontalScrollView? ?: return@bind
            missingId = R.id.ll_books
            val booksContainer = ViewLookup.findChildById(R.id.ll_books, view) as LinearLayout? ?: return@bind
            missingId = R.id.ll_kinds
            val kindsContainer = ViewLookup.findChildById(R.id.ll_kinds, view) as LinearLayout? ?: return@bind
            missingId = R.id.panel_host
            val panelHost = ViewLookup.findChildById(R.id.panel_host, view) as FrameLayout? ?: return@bind
            missingId = R.id.rl_loading
            val loadingView = ViewLookup.findChildById(R.id.rl_loading, view) as RotateLoading? ?: return@bind
            // The root is cast, not looked up, so a layout whose root is not a MaterialCardView
            // throws here instead of reaching the report.
            val rootView = view as MaterialCardView
            missingId = R.id.rv_books
            val booksRecycler = ViewLookup.findChildById(R.id.rv_books, view) as RecyclerView? ?: return@bind
            missingId = R.id.tv_error
            val errorText = ViewLookup.findChildById(R.id.tv_error, view) as TextView? ?: return@bind
            missingId = R.id.tv_more
            val moreText = ViewLookup.findChildById(R.id.tv_more, view) as AccentTextView? ?: return@bind
            missingId = R.id.tv_next_batch
            val nextBatchText = ViewLookup.findChildById(R.id.tv_next_batch, view) as AccentTextView? ?: return@bind
            missingId = R.id.tv_source
            val sourceText = ViewLookup.findChildById(R.id.tv_source, view) as TextView? ?: return@bind
            missingId = R.id.tv_time
            val timeText = ViewLookup.findChildById(R.id.tv_time, view) as TextView? ?: return@bind

            return ExploreViewHolder(
                rootView = rootView,
                bodyOutline = bodyOutline,
                hostBooks = hostBooks,
                hostKinds = hostKinds,
                kindsScroll = kindsScroll,
                booksContainer = booksContainer,
                kindsContainer = kindsContainer,
                panelHost = panelHost,
                loadingView = loadingView,
                booksRecycler = booksRecycler,
                errorText = errorText,
                moreText = moreText,
                nextBatchText = nextBatchText,
                sourceText = sourceText,
                timeText = timeText
            ).apply {
                booksRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                booksRecycler.setRecycledViewPool(recycledPool)

                // Each holder gets its own cover adapter, created once. Full binds later replace
                // only its items and its click callback.
                booksRecycler.adapter = ExploreCoverDelegate(context, host)
                loadingView.setLoadingColor(ThemeUtils.getAccentColor(context))

                // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only
                // the bottom corners are rounded. The flat top edge sits against the chip row
                // above it.
                val cornerRadius = context.resources.getDimension(R.dimen.radius_l)
                bodyOutline.background = DrawableFactory.gradient(0).apply {
                    cornerRadii = floatArrayOf(
                        0f, 0f,
                        0f, 0f,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius
                    )
                    setColor(ColorRole.surfaceContainerLow.color)
                    setStroke(1f.dpToPx().toInt(), ColorRole.outlineVariant.color)
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Runs once per holder. Each listener reads holder.layoutPosition at click time, so it targets
     * the card's current position without being set again on every bind.
     */
    override fun onBindCommon(holder: BindingViewHolder, itemHolder: ViewBinding) {
        val vh = itemHolder as ExploreViewHolder
        vh.moreText.setOnClickListener { host.openExploreMore(holder.layoutPosition) }
        vh.nextBatchText.setOnClickListener { host.loadNextBatch(holder.layoutPosition) }
        vh.errorText.setOnClickListener { host.refreshContainer(holder.layoutPosition) }
        vh.rootView.setOnLongClickListener {
            showContainerMenu(holder.layoutPosition, vh.rootView)
            true
        }
    }

    /**
     * Empty payloads mean a full bind. The "isInBookshelf" payload refreshes only the shelf
     * markers. "time" re-renders the update label and is checked after either branch.
     */
    override fun onBindItem(holder: BindingViewHolder, itemHolder: ViewBinding, item: Any, payloads: MutableList<Any?>) {
        val vh = itemHolder as ExploreViewHolder
        val state = item as ExploreContainerState
        val hostBooks = vh.hostBooks
        val hostKinds = vh.hostKinds
        val kindsScroll = vh.kindsScroll
        val booksContainer = vh.booksContainer
        val kindsContainer = vh.kindsContainer
        val loadingView = vh.loadingView
        val booksRecycler = vh.booksRecycler
        val errorText = vh.errorText
        val nextBatchText = vh.nextBatchText
        val sourceText = vh.sourceText
        val kinds = state.kinds
        val error = state.error
        val isLoading = state.loading
        val books = state.books
        val container = state.container
        if (payloads.isEmpty()) {
            // The chip row is shown only for two or more kinds. The 29dp top margin moves the body
            // outline down to make room for the row.
            val panelVisible = kinds.size > 1
            hostKinds.isVisible = panelVisible
            (vh.bodyOutline.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                if (panelVisible) 29f.dpToPx().toInt() else 0
            if (panelVisible) {
                // Chips are rebuilt only when a different kinds list instance arrives or the child
                // count no longer matches. Otherwise the existing chips are restyled in place in
                // the else branch.
                if (kindsContainer.tag !== kinds || kindsContainer.childCount != kinds.size) {
                    kindsContainer.removeAllViews()
                    // The tag records which list instance the chips were built from. It is
                    // compared by identity, not by contents.
                    kindsContainer.tag = kinds
                    var activeKind: TextView? = null
                    kinds.forEach { item ->
                        val chip = inflater.inflate(R.layout.item_explore_kind_chip, kindsContainer, false) as TextView
                        chip.text = item.title
                        chip.isSelected = container.kindTitle == item.title
                        styleChip(chip, chip.isSelected)
                        chip.setTextColor(
                            if (chip.isSelected) ThemeUtils.getAccentColor(context)
                            else ColorRole.onSurfaceVariant.color
                        )
                        if (chip.isSelected) activeKind = chip
                        chip.setOnClickListener {
                            // Ignores the click unless the container is still tagged with the list
                            // this chip was built from.
                            if (kindsContainer.tag !== kinds) return@setOnClickListener
                            // The selection changes on screen before the host starts loading. The
                            // next full bind derives it again from container.kindTitle.
                            kindsContainer.forEach { child ->
                                if (child !== chip && child is TextView) {
                                    child.isSelected = false
                                    styleChip(child, false)
                                    child.setTextColor(ColorRole.onSurfaceVariant.color)
                                }
                            }
                            chip.isSelected = true
                            styleChip(chip, true)
                            chip.setTextColor(ThemeUtils.getAccentColor(context))
                            host.launchExploreTask(state, item, vh.rootView)
                        }
                        kindsContainer.addView(chip)
                    }
                    // Posted because the new chips have not been laid out yet. Before layout,
                    // scrollToCenter would return early on a zero-size scroll view, or read a left
                    // of 0.
                    activeKind?.let {
                        kindsScroll.post { scrollToCenter(kindsScroll, it) }
                    }
                } else {
                    // Same list as before: chips are restyled by index, and any child that is not
                    // a TextView is skipped.
                    var activeKind: TextView? = null
                    kinds.forEachIndexed { index, item ->
                        val chip = kindsContainer.getChildAt(index) as? TextView ?: return@forEachIndexed
                        val selected = container.kindTitle == item.title
                        chip.isSelected = selected
                        styleChip(chip, selected)
                        chip.setTextColor(
                            if (selected) ThemeUtils.getAccentColor(context)
                            else ColorRole.onSurfaceVariant.color
                        )
                        if (selected) activeKind = chip
                    }
                    // Called directly because these chips already have their layout positions.
                    activeKind?.let { scrollToCenter(kindsScroll, it) }
                }
            }
            sourceText.text = container.sourceName
            bindTime(vh, state)
            if (isLoading) {
                loadingView.show()
            } else {
                // hide the loading indicator but keep its space
                loadingView.hideMode = View.INVISIBLE
                loadingView.shown = false
                // The indeterminate drawable is also marked not visible, not only the view.
                loadingView.progressIndicator.indeterminateDrawable?.setVisible(false, false, false)
                loadingView.visibility =
                    if (loadingView.hideMode != View.INVISIBLE) View.GONE else View.INVISIBLE
            }
            // An error replaces the books only when there are no books at all. When books exist, a
            // generic refresh-error text is shown next to them instead of the raw message.
            if (books.isEmpty() && error != null) {
                hostBooks.hide()
                booksContainer.hide()
                errorText.text = error
                errorText.show()
                nextBatchText.hide()
                booksRecycler.tag = null
            } else {
                // Style 1 shows books as rows in booksContainer. Any other style value uses the
                // cover carousel.
                if (container.style == 1) {
                    if (error == null) {
                        errorText.hide()
                    } else {
                        errorText.text = errorText.context.getString(R.string.explore_refresh_error)
                        errorText.show()
                    }
                    hostBooks.hide()
                    booksContainer.show()
                    // While loading, the next-batch action is both hidden and disabled, so another
                    // batch cannot be requested until this load ends.
                    nextBatchText.isVisible = !isLoading
                    nextBatchText.isEnabled = !isLoading
                    // Clearing the tag makes a later switch to carousel style count as a change of
                    // books, which scrolls the carousel back to the start.
                    booksRecycler.tag = null

                    // At most listCount books are shown. For example, 12 books with listCount 5
                    // show 5 rows, and rows left over from an earlier, longer bind are removed
                    // from the end first.
                    val displayBooks = books.take(container.listCount)
                    while (booksContainer.childCount > displayBooks.size) {
                        booksContainer.removeViewAt(booksContainer.childCount - 1)
                    }
                    // Existing rows are reused by index and rebound; rows are inflated only for
                    // indexes beyond the current child count.
                    displayBooks.forEachIndexed { index, book ->
                        val bookViewBinding = if (index < booksContainer.childCount) {
                            SearchBookItemBinding.bind(booksContainer.getChildAt(index))
                        } else {
                            SearchBookItemBinding.bind(
                                inflater.inflate(R.layout.item_search, booksContainer, false)
                            ).also {
                                booksContainer.addView(it.root)
                            }
                        }
                        val bookView = bookViewBinding.root
                        bookViewBinding.bind(context, book, host.isInBookshelf(book))
                        bookView.setOnClickListener { host.showBookInfo(book) }
                        // A long press on a book row opens the same menu as a long press on the
                        // card.
                        bookView.setOnLongClickListener {
                            showContainerMenu(holder.layoutPosition, vh.rootView)
                            true
                        }
                    }
                } else {
                    if (error == null) {
                        errorText.hide()
                    } else {
                        errorText.text = errorText.context.getString(R.string.explore_refresh_error)
                        errorText.show()
                    }
                    booksContainer.hide()
                    hostBooks.show()
                    nextBatchText.isVisible = !isLoading
                    nextBatchText.isEnabled = !isLoading
                    // Relies on the ExploreCoverDelegate attached in onCreateItemBinding.
                    val booksAdapter = booksRecycler.adapter as ExploreCoverDelegate
                    // Set again on every full bind so the callback uses this holder's current
                    // position and root view.
                    booksAdapter.onItemClick = { showContainerMenu(holder.layoutPosition, vh.rootView) }
                    // Computed by identity before the tag is overwritten. A new books list scrolls
                    // back to the first cover, while rebinding the same list keeps the scroll
                    // position.
                    val booksChanged = booksRecycler.tag !== books
                    booksRecycler.tag = books
                    // setItems runs only when the adapter holds a different list instance, so
                    // rebinding unchanged books does not reset the adapter.
                    if (booksAdapter.items2 !== books) {
                        booksAdapter.items2 = books
                        booksAdapter.setItems(books)
                    }
                    if (booksChanged) {
                        booksRecycler.scrollToPosition(0)
                    }
                }
            }
        } else if (payloads.contains("isInBookshelf")) {
            // Row style: only avatarImage visibility changes, and only on rows that already exist;
            // no rows are inflated on this path.
            if (container.style == 1) {
                val displayBooks = books.take(container.listCount)
                displayBooks.forEachIndexed { index, book ->
                    if (index < booksContainer.childCount) {
                        SearchBookItemBinding.bind(booksContainer.getChildAt(index))
                            .apply {
                                avatarImage.isVisible = host.isInBookshelf(book)
                            }
                    }
                }
            } else {
                // Carousel style: the same payload is passed to every cover. If the adapter is
                // missing or of another type, nothing happens.
                val booksAdapter = booksRecycler.adapter as? ExploreCoverDelegate
                booksAdapter?.notifyItemRangeChanged(0, booksAdapter.itemCount, "isInBookshelf")
            }
        }
        // On a full bind the label was already set above; this makes "time" also work as the only
        // payload.
        if (payloads.contains("time")) {
            bindTime(vh, state)
        }
    }

    /**
     * Positions outside items, such as the -1 that layoutPosition gives for a detached holder,
     * make getOrNull return null and no menu opens. The host call runs in a coroutine bound to the
     * host's view lifecycle.
     */
    fun showContainerMenu(position: Int, anchor: View) {
        val state = items.getOrNull(position) as ExploreContainerState? ?: return
        val container = state.container
        host.viewLifecycleOwner.lifecycleScope.launch {
            host.openContainerActions(anchor, container, state)
        }
    }

    /**
     * Both variants have a body fill and 6dp rounded top corners. The selected chip uses an accent
     * stroke and covers the stroke's bottom edge with an unstroked fill layer, so the chip merges
     * into the card body. The unselected chip keeps a neutral stroke on all sides.
     */
    fun styleChip(chip: TextView, selected: Boolean) {
        val accent = ThemeUtils.getAccentColor(context)
        val chipRadius = 6f.dpToPx().toInt()
        val lineWidth = 1f.dpToPx().toInt()
        val lineBottom = 30f.dpToPx().toInt()

        chip.background = if (selected) {
            val selectedTop = DrawableFactory.gradient(0).apply {
                cornerRadii = floatArrayOf(
                    chipRadius.toFloat(), chipRadius.toFloat(),
                    chipRadius.toFloat(), chipRadius.toFloat(),
                    0f, 0f, 0f, 0f
                )
                setColor(ColorRole.surfaceContainerLow.color)
                // The stroke alpha is 42% of the accent's alpha. For example, an opaque accent
                // gives 255 × 0.42 = 107.1, rounded to 107.
                setStroke(
                    lineWidth,
                    Color.argb(
                        (Color.alpha(accent) * 0.42f).roundToInt(),
                        Color.red(accent),
                        Color.green(accent),
                        Color.blue(accent)
                    )
                )
            }
            val selectedBottom = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ColorRole.surfaceContainerLow.color)
            }
            LayerDrawable(arrayOf(selectedTop, selectedBottom)).apply {
                // The fill layer starts lineWidth above the 30dp mark. At density 3 that is 90 − 3
                // = 87px from the top, which hides the stroke's bottom edge along that band.
                setLayerInset(1, 0, lineBottom - lineWidth, 0, 0)
            }
        } else {
            val normalTop = DrawableFactory.gradient(0).apply {
                cornerRadii = floatArrayOf(
                    chipRadius.toFloat(), chipRadius.toFloat(),
                    chipRadius.toFloat(), chipRadius.toFloat(),
                    0f, 0f, 0f, 0f
                )
                setColor(ColorRole.surfaceContainerLow.color)
                setStroke(lineWidth, ColorRole.outlineVariant.color)
            }
            // The bottom inset of one line width lifts the bordered shape so its lower stroke sits
            // above the chip's bottom edge.
            InsetDrawable(normalTop, 0, 0, 0, lineWidth)
        }
    }

    companion object {

        /**
         * Scrolls so target is centered horizontally. For example, a 300px-wide view and a chip at
         * left 500 with width 100 give 500 − (300 − 100) / 2 = 400. Results below zero are clamped
         * to 0.
         */
        @JvmStatic
        fun scrollToCenter(scrollView: HorizontalScrollView, target: TextView) {
            // A zero size means the scroll view has no layout yet, so the offsets would be
            // meaningless.
            if (scrollView.width <= 0 || scrollView.height <= 0) return
            val centeredScrollX = target.left - (scrollView.width - target.width) / 2
            val scrollTo = if (centeredScrollX < 0) 0 else centeredScrollX
            scrollView.smoothScrollTo(scrollTo, 0)
        }

        /**
         * A non-positive updateTime hides the label. Otherwise the age is bucketed by millisecond
         * thresholds of a minute, an hour and a day, using whole-unit integer division. For
         * example, 150000ms gives 2 minutes and 7200000ms gives 2 hours. A timestamp in the future
         * gives a negative diff, which falls into the first bucket.
         */
        @JvmStatic
        fun bindTime(vh: ExploreViewHolder, state: ExploreContainerState) {
            val timeText = vh.timeText
            val updateTime = state.updateTime
            val now = System.currentTimeMillis()
            val desc = if (updateTime <= 0) {
                null
            } else {
                val diff = now - updateTime
                when {
                    diff < 60000 -> "刚刚"
                    diff < 3600000 -> "${diff / 60000}分钟前"
                    diff < 86400000 -> "${diff / 3600000}小时前"
                    else -> "${diff / 86400000}天前"
                }
            }
            timeText.text = desc
            timeText.isVisible = desc != null
        }
    }

}
