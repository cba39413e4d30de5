/*
 * Adapts one held object to many callback and provider interfaces. The integer kind, fixed at
 * construction, decides which object the constructors put in target and which branch runs in
 * shared methods such as onQueryTextChange, onQueryTextSubmit, onApplyInsets, onRelease and
 * onSuccess. Most single-purpose methods just cast target to the type they expect and forward the
 * call. Such a method only works on a wrapper whose kind produced that type; otherwise the cast
 * throws ClassCastException. Frame reads pass through toSizedSnapshot, search callbacks post to a
 * SearchViewModel, and the request-array methods resume or cancel pending continuations.
 */
package app.delegate

import accessibility.NodeInfo
import accessibility.NodeProvider
import accessibility.ViewCommand
import actions.DeferredAction
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.GestureDetector
import android.view.Surface
import android.view.View
import archive.ArchiveFile
import base.ViewModelTasks
import callbacks.ValueCallback
import capture.FrameListener
import capture.FrameReader
import capture.ReleaseHandler
import capture.Tags
import checks.NodeErrors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import contentsearch.ContentSearchTask
import descriptors.FragmentProvider
import descriptors.PackageFragment
import deserialization.LoadedFragment
import entries.ArchiveEntry
import errors.RequestErrors
import finders.ClassData
import finders.ClassDataLookup
import functional.ValueSink
import futures.ResultCallback
import guards.StoreErrors
import history.KeywordTask
import imaging.FixedFrameInfo
import io.legado.app.exception.NoStackTraceException
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.searchContent.SearchContentActivity
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecycle.LifecycleScopes
import logging.Reporter
import metadata.FrameInfoHolder
import names.ClassKey
import nodes.DepthComparator
import nodes.NodeTreeSet
import nodes.TreeNode
import panels.FilterPanel
import readers.PlatformFrameReader
import relay.ListenerRelay
import runtime.PendingRequest
import searchui.SearchCallback
import searchui.SearchScope
import searchui.SearchViewModel
import searchui.SourcePicker
import snapshots.StateFactory
import sources.EntrySource
import stores.ManagedValues
import stores.StoreOwner
import streams.StreamProvider
import streams.WrappedInputStream
import utils.EntryIndex
import utils.Toasts
import utils.ViewVisibility
import vectors.GrowableArray
import views.InsetsControllerApi30
import views.InsetsControllerBase
import views.InsetsListener
import views.InsetsSnapshot
import widget.QueryTextListener

/**
 * Wraps a single [target]; [kind] selects which of the implemented behaviours applies to it.
 */
class DelegatingWrapper private constructor(val kind: Int, @JvmField var target: Any?) :
    ResultCallback, InsetsListener, QueryTextListener, ReleaseHandler, ClassDataLookup,
    FrameReader, ValueCallback, StoreOwner, ViewCommand, SearchCallback, StreamProvider {
    /**
     * Builds a default target from kind alone: 11 gives a NodeProvider bound to this wrapper, 17
     * an array of 16 empty request slots, 18 a state from StateFactory, and 19 a ManagedValues
     * store installed at once. Any other kind gives a NodeTreeSet ordered by DepthComparator,
     * which addNode, removeNode and kind 10's toString rely on.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            11 -> NodeProvider(this)
            17 -> GrowableArray(arrayOfNulls<PendingRequest>(16))
            18 -> StateFactory.create(false)
            19 -> ManagedValues(0).apply {
                if (!installed) {
                    // A store flagged as entered but not yet installed is reported through
                    // StoreErrors.fail; after install runs, entered is set.
                    if (entered) {
                        StoreErrors.fail(
                            "ManagedValuesStore tried to enter composition twice. " +
                                    "Did you attempt to install the same store multiple times or into two compositions?",
                        )
                    }
                    install()
                    entered = true
                }
            }

            else -> NodeTreeSet(DepthComparator.INSTANCE)
        }
    }

    /**
     * Stores any caller-supplied object as target, so the caller must pick a kind whose methods
     * cast to that object's type.
     */
    constructor(value: Any, kind: Int) : this(kind, null) {
        target = value
    }


    /**
     * Kind 5: from API 30 the target is an InsetsControllerApi30 that also gets hostView set to
     * the view; below that it is an InsetsControllerBase built from the same view.
     */
    constructor(view: View) : this(5, null) {
        target = if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(view, false).apply {
                this.hostView = view
            }
        } else {
            InsetsControllerBase(view, false)
        }
    }

    /**
     * Kind 4 wraps a GestureDetector; a null listener throws NullPointerException at the !! before
     * the detector is built.
     */
    constructor(context: Context?, listener: GestureDetector.OnGestureListener?) : this(
        4,
        GestureDetector(
            context,
            listener!!,
            null
        )
    )


    constructor(name: String, ids: IntArray) : this(12, null) {
        target = ids
    }


    /**
     * Kind 2 holds a FrameGeometry of rotation, rect and size. Its equals, hashCode and toString
     * all go through that geometry, so two kind-2 wrappers with equal geometry compare equal and
     * hash alike.
     */
    constructor(rotation: Int, rect: Rect, size: Size) : this(2, FrameGeometry(rotation, rect, size))


    private fun ignoreError(e: Throwable?) {
    }

    fun findEntry(id: Int): NodeInfo? {
        return null
    }

    fun findChild(id: Int): NodeInfo? {
        return null
    }

    fun onPerformAction(id: Int, e: NodeInfo?, event: String?, args: Bundle?) {
    }

    fun performAccessibilityAction(id: Int, action: Int, args: Bundle?): Boolean {
        return false
    }

    /**
     * Both node methods send an unattached node to NodeErrors.fail before touching the
     * NodeTreeSet; removeNode returns whatever the set's remove returns.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) NodeErrors.fail("DepthSortedSet.add called on an unattached node")
        (target as NodeTreeSet).add(node)
    }

    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) NodeErrors.fail("DepthSortedSet.remove called on an unattached node")
        return (target as NodeTreeSet).remove(node)
    }

    /**
     * Resumes every pending continuation with Unit in index order, then empties the array, so no
     * resumed request is left behind for cancelAll.
     */
    fun resumeAll() {
        val requests = target as GrowableArray
        for (i in 0 until requests.size) {
            (requests.content[i] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    /**
     * The frame-reader methods forward to a PlatformFrameReader target. Only acquireLatestFrame
     * and acquireNextFrame change the result, converting it with toSizedSnapshot, and setListener
     * wraps the listener.
     */
    override fun getHeight(): Int {
        return (target as PlatformFrameReader).getHeight()
    }

    override fun getWidth(): Int {
        return (target as PlatformFrameReader).getWidth()
    }

    /**
     * A null frame from the reader stays null; otherwise toSizedSnapshot attaches its size and
     * timestamp.
     */
    override fun acquireLatestFrame(): SizedFrame? {
        return toSizedSnapshot((target as PlatformFrameReader).acquireLatestFrame())
    }

    override fun close() {
        (target as PlatformFrameReader).close()
    }

    override fun getFormat(): Int {
        return (target as PlatformFrameReader).getFormat()
    }

    /**
     * Posts the result list, which may be null, to the view model's searchResults.
     */
    override fun onSearchSuccess(list: ArrayList<*>?) {
        (target as SearchViewModel).searchResults.post(list)
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // The geometry is compared with the other kind-2 wrapper's geometry.
            2 -> other is DelegatingWrapper && other.kind == 2 && (target as FrameGeometry) == other.target
            else -> super.equals(other)
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        return when (kind) {
            // Kind 6 keeps the insets only when the AppBarLayout fits system windows, otherwise
            // null. When that differs from the value held in the layout, it is stored. Drawing is
            // then turned off unless x is non-null and topInset is positive, and layout is
            // requested. The insets are returned unconsumed.
            6 -> {
                val dispatchToSelf = target as AppBarLayout
                var lastInsets2: InsetsSnapshot? = null
                if (dispatchToSelf.fitsSystemWindows) {
                    lastInsets2 = insets
                }
                if (!Objects.equals(dispatchToSelf.g, lastInsets2)) {
                    dispatchToSelf.g = lastInsets2
                    dispatchToSelf.setWillNotDraw(
                        !(dispatchToSelf.x != null && dispatchToSelf.topInset > 0)
                    )
                    dispatchToSelf.requestLayout()
                }
                insets
            }

            else -> {
                // Any other kind treats target as a CollapsingToolbarLayout and stores the insets
                // the same way, requesting layout on change. It returns the insets with the system
                // insets consumed.
                val layout = target as CollapsingToolbarLayout
                var lastInsets: InsetsSnapshot? = null
                if (layout.fitsSystemWindows) {
                    lastInsets = insets
                }
                if (!Objects.equals(layout.E0, lastInsets)) {
                    layout.E0 = lastInsets
                    layout.requestLayout()
                }
                insets.impl.consumeSystemInsets()
            }
        }

    }

    override fun clearListener() {
        (target as PlatformFrameReader).clearListener()
    }

    override fun getSurface(): Surface {
        return (target as PlatformFrameReader).getSurface()
    }

    override fun accept(o: Any?) {
        (target as ValueSink).accept(o)
    }

    /**
     * Kind 2 hashes by geometry to stay consistent with equals; other kinds use identity hashing.
     */
    override fun hashCode(): Int {
        return when (kind) {
            2 -> (target as FrameGeometry).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Collects the provider's fragments for the key's package and returns the first non-null
     * ClassData from a LoadedFragment's lookup, in list order. Fragments of other types are
     * skipped, and null means none matched.
     */
    override fun findClassData(event: ClassKey): ClassData? {
        val provider = target as FragmentProvider
        val packageName = event.packageName
        val fragments = ArrayList<PackageFragment>()
        provider.collectFragments(packageName, fragments)
        for (fragment in fragments) {
            if (fragment is LoadedFragment) {
                val prevFocusedChild = fragment.classLookup.findClassData(event)
                if (prevFocusedChild != null) {
                    return prevFocusedChild
                }
            }
        }
        return null
    }

    /**
     * The frame listener reaches the reader wrapped in a ListenerRelay that also holds this
     * wrapper, together with the same executor.
     */
    override fun setListener(
        listener: FrameListener?,
        executor: Executor?
    ) {
        (target as PlatformFrameReader).setListener(
            ListenerRelay(3, this, listener),
            executor
        )
    }

    /**
     * hasMore is set before the searching and emptyResult posts, so it already holds the new value
     * when either is posted.
     */
    override fun onSearchFinish(isEmpty: Boolean, hasMore: Boolean) {
        val viewModel = target as SearchViewModel
        viewModel.hasMore = hasMore
        viewModel.searching.post(false)
        viewModel.emptyResult.post(isEmpty)
    }

    override fun getMaxFrames(): Int {
        return (target as PlatformFrameReader).getMaxFrames()
    }

    /**
     * Dispatches by kind. Kind 8 filters read records, 13 applies a panel filter, 23 restarts
     * keying on SearchActivity, and 24 sets a SourcePicker's key and refreshes it; other kinds
     * ignore the change.
     */
    override fun onQueryTextChange(newText: String?) {
        when (kind) {
            8 -> {
                val activity = this.target as ReadRecordActivity
                activity.filterRecords(newText)
            }

            13 -> {
                val panel = this.target as FilterPanel
                panel.applyFilter(newText)
            }

            23 -> {
                val activity = this.target as SearchActivity
                val session = activity.viewModel().searchSession
                // Stops the running session and clears its key state before the trimmed text is
                // passed on; a null text throws NullPointerException at the !!.
                session.stop()

                val videoCapture = session.keyState
                videoCapture.set(null)

                ViewVisibility.hide(activity.binding().inputHelpView)
                activity.onKeyChanged(newText!!.trim())
            }

            24 -> {
                val picker = this.target as SourcePicker
                picker.searchKey = newText
                picker.refresh()
            }
        }
    }

    /**
     * Always posts searching as false; a toast with the message is shown only when an exception is
     * given.
     */
    override fun onSearchCancel(e: NoStackTraceException?) {
        val viewModel = target as SearchViewModel
        viewModel.searching.post(false)
        if (e != null) {
            Toasts.show(
                viewModel.appContext(),
                e.localizedMessage,
                0
            )
        }
    }

    /**
     * Kinds 0 and 1 close the held Frame or FrameHandle whatever error is passed; other kinds do
     * nothing.
     */
    override fun onRelease(e: Throwable?) {
        when (kind) {
            0 -> (target as Frame).close()
            1 -> (target as FrameHandle).close()
        }
    }

    /**
     * Returns true only for kind 23, marking the submit as handled; kinds 8, 13, 24 and the
     * fallback all return false.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        when (kind) {
            8 -> {
                val activity = this.target as ReadRecordActivity
                activity.searchView().clearFocus()
            }

            13 -> {
                return false
            }

            23 -> {
                // Kind 23 clears focus, trims the query, turns useHistoryKey off and starts a
                // KeywordTask through ViewModelTasks. It then resets lastSearchKey before calling
                // search with the trimmed query, and hides the history.
                val activity = this.target as SearchActivity
                val eventView = activity.searchView()
                eventView.clearFocus()
                val trim = query!!.trim()
                activity.useHistoryKey = false
                val viewModel = activity.viewModel()
                ViewModelTasks.execute(viewModel, null, null, KeywordTask(4, trim, null), 31)
                activity.viewModel().lastSearchKey = ""
                activity.viewModel().search(trim)
                activity.setHistoryVisible(false)
                return true
            }

            24 -> {}
            else -> {
                // Any other kind treats target as a SearchContentActivity; a blank query skips the
                // search, but focus is still cleared.
                val activity = this.target as SearchContentActivity
                val trim = query!!.trim()
                if (!trim.isBlank()) {
                    // Cancels the previous search job and clears adapter items, results and the
                    // count, then shows loading. It launches ContentSearchTask on Dispatchers.IO
                    // in the activity's lifecycle scope and keeps the job so the next submit can
                    // cancel it.
                    val job: Job? = activity.searchJob
                    if (job != null) {
                        job.cancel()
                    }
                    activity.adapter().clearItems()
                    activity.viewModel().results.clear()
                    activity.viewModel().resultCount = 0
                    activity.viewModel()
                    activity.binding().refreshProgressBar.setAutoLoading(true)
                    ViewVisibility.show(activity.binding().loadingBar)
                    activity.searchJob =
                        LifecycleScopes.scopeOf(activity).launch(
                            Dispatchers.IO,
                            block = ContentSearchTask(activity, trim, null)
                        )
                }
                activity.searchView().clearFocus()
                return false
            }
        }
        return false
    }

    /**
     * Every error is reported with the same fixed tag, whatever the kind or throwable.
     */
    override fun onError(e: Throwable) {
        Reporter.error("ObserverToConsumerAdapter")
    }

    /**
     * Kinds 0 and 1 ignore success; any other kind runs its DeferredAction target.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {
                (target as DeferredAction).run()
            }
        }
    }

    override fun getSearchScope(): SearchScope {
        return (target as SearchViewModel).searchScope
    }

    @Throws(IOException::class)
    override fun openStream(name: String): InputStream {
        // Looks the name up in the archive's entry index and opens a clone of the entry. If the
        // name is missing, or reading the index throws IOException, openEntry receives a null
        // entry. The stream comes back inside WrappedInputStream.
        val archive = this.target as ArchiveFile
        val index = archive.index as EntryIndex
        var entry: ArchiveEntry? = null
        try {
            val found = index.entries()[name] as ArchiveEntry?
            if (found != null) {
                entry = found.clone() as ArchiveEntry
            }
        } catch (unused: IOException) {
        }
        val stream = archive.openEntry(EntrySource(entry, false))
        return WrappedInputStream(stream)
    }

    override fun onSearchStart() {
        (target as SearchViewModel).searching.post(true)
    }

    /**
     * For example, finished 3 and total 10 post Pair(3, 10).
     */
    override fun onSearchProgress(finished: Int, total: Int) {
        (target as SearchViewModel).progress.post(Pair(finished, total))
    }

    override fun acquireNextFrame(): SizedFrame? {
        return toSizedSnapshot((target as PlatformFrameReader).acquireNextFrame())
    }

    /**
     * Kind 2 prints its geometry and kind 10 its NodeTreeSet; other kinds use the default string.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> (target as FrameGeometry).toString()
            10 -> (target as NodeTreeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * When behavior.w(view) is true, moves the view a full width and makes it transparent.
     * Direction 0 moves right in left-to-right layout and left in right-to-left; direction 1 does
     * the opposite; any other value moves right. For example, a 300-pixel view with direction 1 in
     * left-to-right layout moves by -300. The listener in b, if present, gets onDismiss.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.w(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.e
            val offsetDelta = if (direction == 0) {
                if (isRtl) -view.width else view.width
            } else if (direction != 1) {
                view.width
            } else if (isRtl) view.width else -view.width
            view.offsetLeftAndRight(offsetDelta)
            view.alpha = 0.0f
            val listener = behavior.b
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Copies all continuations out before cancelling any, so the loop cancels the requests present
     * at entry even if the array changes meanwhile.
     */
    fun cancelAll(e: CancellationException) {
        val requests = target as GrowableArray
        val count = requests.size
        val continuations = arrayOfNulls<CancellableContinuation<*>>(count)
        var index = 0
        for (i in 0 until count) {
            continuations[i] = (requests.content[i] as PendingRequest).continuation
        }
        while (index < count) {
            continuations[index]!!.cancel(e)
            index++
        }
        // After cancelling, an empty array returns normally; any request still present makes
        // RequestErrors.fail run.
        if (requests.size == 0) {
            return
        }
        RequestErrors.fail("uncancelled requests present")
    }

    companion object {
        @JvmStatic
        fun toSizedSnapshot(s: Frame?): SizedFrame? =
            if (s == null)
                null
            else
                SizedFrame(
                    s,
                    Size(s.getWidth(), s.getHeight()),
                    FrameInfoHolder(FixedFrameInfo(
                        null,
                        Tags.EMPTY,
                        s.getInfo().getTimestamp()
                    )),
                )
    }
}
