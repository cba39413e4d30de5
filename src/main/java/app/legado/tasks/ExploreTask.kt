/*
 * Runs one of six unrelated operations held in a single object. A private constructor stores a
 * kind number and four untyped slots, and each public constructor fills them for one operation.
 * run() dispatches on kind, and each private method casts the slots back to the types its
 * constructor stored, so a slot's meaning depends on kind. The operations load and filter a
 * source's explore kinds into a picker dialog, allocate a new book group bit, refresh the reader
 * view and fetch explore results.
 */
package app.legado.tasks

import app.booksource.BookContentHelper
import booksource.ExploreRequest
import app.booksource.FilterPredicate
import com.moread.reader.R
import app.core.BookDao as BookDaoImpl
import dao.BookGroupQuery
import dao.GroupInsertCallback
import dao.GroupSaveCallback
import app.data.AppContext
import app.explore2.ExploreContainerSaver
import app.explore2.ExploreFragment
import app.explore2.KindPickerDialog
import app.explore2.RefreshTask
import app.sidesheet.a_2
import io.legado.app.data.entities.BookGroup
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.source.ExploreKindLoader as SourceKindsLoader
import u8.t_2
import app.parse.AppUtils

/**
 * Task that runs one of several operations, chosen by [kind].
 * Each kind uses generic constructor slots (label/target/flag/argument).
 */
class ExploreTask private constructor(
    private val kind: Int,      // 0=checkSource, 1=saveContainer, 2=loadKinds,
                                // 3=addBookGroup, 4=openReader, 5=fetchExplore
    private val label: Any?,
    private val flag: Boolean,
    private val target: Any?,
    private val argument: Int
) {
    /**
     * Kind 0: the source goes in label, the callback in target and checkEnabled in flag.
     */
    constructor(source: t_2, callback: (Any?) -> Any?, checkEnabled: Boolean) :
        this(0, source, checkEnabled, callback, 0)

    constructor(fragment: ExploreFragment, container: ExploreContainer, forceSave: Boolean) :
        this(1, fragment, forceSave, container, 0)

    constructor(dialog: KindPickerDialog, autoCheck: Boolean, sourceUrl: String) :
        this(2, dialog, autoCheck, sourceUrl, 0)

    /**
     * Kind 3: order is stored in argument, and addBookGroup uses it as the group's bookSort, not
     * its order.
     */
    constructor(name: String, icon: String, isDeferred: Boolean, order: Int) :
        this(3, name, isDeferred, icon, order)

    /**
     * Kind 4: pageIndex goes in argument, and the nullable callback goes in target.
     */
    constructor(activity: ReadBookActivity, pageIndex: Int, animTarget: Boolean, onChapterChanged: (() -> Unit)?) :
        this(4, activity, animTarget, onChapterChanged, pageIndex)

    constructor(source: BookSource, explore: ExploreRequest, useProxy: Boolean) :
        this(5, source, useProxy, explore, 0)

    /**
     * Any kind outside 0–4 falls through to fetchExplore; only kind 5 is ever built by the
     * constructors.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> checkSource()
        1 -> saveContainer()
        2 -> loadKinds()
        3 -> addBookGroup()
        4 -> openReader()
        else -> fetchExplore()
    }

    private suspend fun checkSource(): Any? {
        val src = label as t_2
        val cb = target as (Any?) -> Any?
        return src.o(flag, LoginCoroutine(src, cb, flag))
    }

    private suspend fun saveContainer() {
        val fragment = label as ExploreFragment
        val container = target as ExploreContainer
        // The container is saved on the IO dispatcher before control returns to the fragment.
        withContext(Dispatchers.IO) { ExploreContainerSaver(container, flag) }
        fragment.Y(false, false)
    }

    private suspend fun loadKinds() {
        val dialog = label as KindPickerDialog
        val sourceUrl = target as String
        // A failed lookup and a missing source both come back as null through getOrNull, so either
        // case shows the not-found toast.
        val bookSource = withContext(Dispatchers.IO, RefreshTask(2, sourceUrl)).getOrNull() as BookSource?
        if (bookSource == null) {
            AppUtils.showToast(dialog, R.string.explore_source_not_found)
            dialog.Y(false, false)
            return
        }
        dialog.bookSource = bookSource
        // The flag chooses the header suffix: change-kind wording when true, select-kinds wording
        // when false.
        dialog.getBinding2().sourceName.text = "${bookSource.bookSourceName} · ${
            dialog.getString(if (flag) R.string.explore_change_kind else R.string.explore_select_kinds)
        }"
        val cache = SourceKindsLoader.load(bookSource)
        // Drops kinds with a null or blank url and kinds whose title starts with "ERROR:", checked
        // case-sensitively; a title "error: x" is kept.
        val valid = cache.filter {
            val kind = it.url
            kind != null && !kind.isBlank() && !it.title.startsWith("ERROR:", false)
        }
        // hide the loading indicator
        val loadingView = dialog.getBinding2().loadingView
        loadingView.hideMode = 4
        loadingView.loading = false
        val indeterminateDrawable = loadingView.indicator.indeterminateDrawable
        indeterminateDrawable?.d(false, false, false)
        loadingView.visibility = if (loadingView.hideMode != 4) 8 else 4
        if (valid.isEmpty()) {
            AppUtils.showToast(dialog, R.string.explore_no_kinds)
            dialog.Y(false, false)
        } else {
            dialog.adapter.setItems(valid)
            // Only in change mode, kinds whose url appears in the "selectedUrls" argument list
            // start out selected.
            if (flag) {
                val bundle = dialog.getArguments()
                val selectedUrls = bundle?.getStringArrayList("selectedUrls")
                if (selectedUrls != null) {
                    val adapter = dialog.adapter
                    val urlSet = selectedUrls.toSet()
                    val selected = adapter.selected
                    // Any earlier selection is cleared first, so the result matches only the
                    // passed urls.
                    selected.clear()
                    val matched = adapter.items.toList().filter { it.url != null && urlSet.contains(it.url) }
                    for (kind in matched) {
                        selected.add(kind)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private suspend fun addBookGroup() {
        val name = label as String
        val icon = target as String
        // used is a bitmask of group ids already taken; the loop below picks its lowest clear bit,
        // e.g. used = 0b1011 gives mask = 0b0100.
        val used = a_2.s(AppContext.get().bookGroups().handle as t_2, true, false, BookGroupQuery(6)) as Long
        var mask = 1L
        while ((mask and used) != 0L) mask = mask shl 1
        val maxOrder = a_2.s(AppContext.get().bookGroups().handle as t_2, true, false, BookGroupQuery(4)) as Int
        // The new group is ordered just after the current highest order.
        val group = BookGroup(mask, name, icon, maxOrder + 1, flag, bookSort = argument)
        // The insert callback runs only when no group with this id exists yet; the save below runs
        // either way.
        if (AppContext.get().bookGroups().getBookGroup(mask) == null) {
            a_2.s((AppContext.get().bookDao() as BookDaoImpl).handle, false, true, GroupInsertCallback(mask, 0))
        }
        val dao = AppContext.get().bookGroups()
        a_2.s(dao.handle as t_2, false, true, GroupSaveCallback(dao, arrayOf(group), 2))
    }

    private fun openReader() {
        val activity = label as ReadBookActivity
        activity.getBinding().readView.updateLayout(argument, flag)
        // The content is reloaded only for page index 0.
        if (argument == 0) activity.reloadContent()
        activity.hideLoading()
        (target as (() -> Unit)?)?.invoke()
    }

    private suspend fun fetchExplore(): Any? {
        val source = label as BookSource
        val explore = target as ExploreRequest
        // The explore request supplies the url and page, and the filter is built from the proxy
        // flag and the same request.
        return BookContentHelper.fetchExplore(source, explore.url, explore.page, FilterPredicate(flag, explore))
    }
}
