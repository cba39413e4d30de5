/*
 * Bundles many single-method callbacks into one class that works as a result handler, OkHttp
 * authenticator and event-listener factory, menu click listener, codec scorer, async transform,
 * image listener, fragment-result receiver, tab configurator and refresh listener. The constructor
 * stores a payload and a kind, and the methods that serve more than one use, onResult, invoke and
 * onMenuItemClick, switch on that kind to decide how to cast the payload and what to update. The
 * other methods each assume a single payload type. The secondary constructors fix the kind for
 * playback analytics uses and keep only the payload, so their extra arguments do not reach any
 * method.
 */
package app.dispatch3

import android.os.Bundle
import android.view.MenuItem
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.PlaybackException
import app.analytics.EventTimestamp
import app.analytics.PlaybackListener
import app.analytics.PlaybackMetrics
import app.binding2.EditTextDialog
import app.binding2.ReaderService
import app.binding2.ScriptBridge
import app.binding2.TextCallback
import app.binding2.WebEditorDialog
import app.booklist.BookListFragment
import app.bookshelf.BookshelfTabsFragment
import app.camera2.ZslControl
import app.codec.CodecInfo
import app.codec.CodecMimes
import app.codec.Scorer
import app.concurrent.FutureResult
import app.dialog.CoroutineUtils
import app.dialog.DialogHelper
import app.font.FontSelectDialog as FontPickerDialog
import app.fragments.FragmentResultReceiver
import app.futures.AsyncTransform
import app.futures.FailedResult
import app.futures.ImmediateResults
import app.http.ProxyConfig
import app.loading.LoadData
import app.loading.LoadInfo
import app.logging.LogLevel
import io.legado.app.ui.main.MainViewModel
import app.mediautil.ListenerEvent
import app.options.ImageAvailableListener
import app.options.ImageSource
import app.options.SurfaceHandle
import app.parse.AppUtils
import app.parse.FileUtils
import app.picker.FilePickResult
import app.reader.ContentEditDialog
import app.reader.EditResultDialog
import app.reader.HighlightShadowDialog
import app.reader.ReadBookCallback
import app.refresh.RefreshListener
import result.ResultCallback
import result.ResultData
import app.scripts.ScriptCommand
import app.share.ExportShareAction
import app.tabs.TabConfigurator
import app.tasks.RefreshBooksTask
import app.text.MessageFormat
import app.util.Preconditions
import app.util.TrackFormat
import app.widget.MenuItemClickListener
import com.google.android.material.tabs.b_2
import com.moread.reader.R
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.book.manage.BookshelfManageActivity
import java.io.IOException
import java.util.Objects
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Credentials
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * An instance holds one payload and one kind for life; the payload must match the type the called
 * method casts it to, or that method throws ClassCastException.
 */
class MultiCallback(val payload: Any?, val kind: Int) :
    ResultCallback,
    ListenerEvent,
    Authenticator,
    EventListener.Factory,
    MenuItemClickListener,
    AsyncTransform,
    ImageAvailableListener,
    Scorer,
    FragmentResultReceiver,
    TabConfigurator,
    RefreshListener {

    /**
     * Fixes kind 3, which invoke treats as the playback listener case; eventTime and timestamp are
     * not stored.
     */
    constructor(eventTime: EventTimestamp, payload: Any?, timestamp: Long) : this(payload, 3)

    /**
     * Takes the kind first, as in the primary constructor with arguments reordered; owner is not
     * stored.
     */
    constructor(kind: Int, owner: Any?, payload: Any?) : this(payload, kind)

    /**
     * Fixes kind 6 with the LoadData as payload, which invoke handles in its last branch by
     * copying the data type into the metrics.
     */
    constructor(
        eventTime: EventTimestamp,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        flag: Boolean,
    ) : this(loadData, 6)

    /**
     * Scores a codec 1 only when its MIME type equals the format's own or alternative type and it
     * both supports the format and supports adaptation for it; every other codec scores 0.
     */
    override fun score(input: Any?): Int {
        val format = payload as TrackFormat
        val pair = input as CodecInfo
        val mimeType = pair.mimeType
        if (mimeType != format.mimeType && mimeType != CodecMimes.alternativeMime(format)) {
            return 0
        }
        if (pair.isFormatSupported(format, false) && pair.supportsAdaptation(format)) {
            return 1
        }
        return 0
    }

    override fun onResult(input: Any?) {
        when (kind) {
            1 -> {
                val activity = payload as BookshelfManageActivity
                val result = input as FilePickResult
                val uri = result.uri
                // A picker result with no URI shows nothing; otherwise an export-success alert
                // offers a share action for that URI.
                if (uri != null) {
                    DialogHelper.alert(activity, R.string.export_success, null, ExportShareAction(uri, activity))
                }
            }
            2 -> {
                val fragment = payload as FontPickerDialog
                val result = input as FilePickResult
                val uri = result.uri
                if (uri != null) {
                    // A content URI is saved as its full string and read through a DocumentFile;
                    // any other URI is saved and loaded by its path, and a null path leaves the
                    // preference untouched.
                    if (AppUtils.isContentUri(uri)) {
                        FileUtils.putPrefString(
                            fragment,
                            "fontFolder",
                            uri.toString(),
                        )
                        val file = DocumentFile.h(fragment.requireContext(), uri)
                        fragment.loadFontsFromDocument(FileUtils.toFileDoc(file))
                    } else {
                        uri.path?.let {
                            FileUtils.putPrefString(fragment, "fontFolder", it)
                            fragment.loadFontsFromPath(it)
                        }
                    }
                }
            }
            else -> {
                val activity = payload as EditResultDialog
                val result = input as ResultData
                // -1 is Activity.RESULT_OK; any other result code leaves resultOk as it was.
                if (result.resultCode == -1) {
                    activity.resultOk = true
                }
            }
        }
    }

    override fun onResultReceived(requestKey: String?, bundle: Bundle?) {
        val dialog = payload as HighlightShadowDialog
        // A missing bundle throws here, and a bundle without a color key yields 0, which is stored
        // and painted like any other color.
        val panelColor = bundle!!.getInt("color")
        dialog.color = panelColor
        val colorPreview = dialog.binding.vSwatch
        colorPreview.setBackgroundColor(panelColor)
    }

    override fun create(call: Call): EventListener {
        // Hands back the one stored listener for every call, so all calls share it.
        return payload as EventListener
    }

    override fun onRefresh() {
        val listFragment = payload as BookListFragment
        val binding = listFragment.viewBinding()
        // The refresh indicator is turned off right away rather than when the reload finishes.
        binding.refreshLayout.isRefreshing = false
        val viewModel = listFragment.viewModelLazy.value as MainViewModel
        val groupIds = listFragment.listAdapter().currentItems()
        // The group ids are the adapter's current items at the moment of the pull, and
        // RefreshBooksTask runs on the view model's IO context.
        CoroutineUtils.execute(
            viewModel,
            null,
            viewModel.ioContext,
            RefreshBooksTask(2, groupIds, viewModel, null, true),
            29,
        )
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            3 -> {
                val event = arg as PlaybackListener
            }
            4 -> {
                val playerError = payload as PlaybackException
                val counters = arg as PlaybackMetrics
                // Records the latest playback error, replacing any earlier one in the metrics.
                counters.lastError = playerError
            }
            5 -> {
                val dataPacket = payload as BandwidthSample
                val counters = arg as PlaybackMetrics
                // Adds the sample's elapsed time and byte count to the running totals, so two
                // samples of 100 ms and 100 ms sum to 200 ms.
                counters.loadTimeMs += dataPacket.elapsedMs
                counters.loadedBytes += dataPacket.bytes
            }
            else -> {
                val loadData = payload as LoadData
                val counters = arg as PlaybackMetrics
                counters.lastDataType = loadData.dataType
            }
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val config = payload as ProxyConfig
        // Copies the request that drew the challenge and adds a Proxy-Authorization header with
        // Basic credentials from the proxy config; OkHttp then retries with the returned request.
        response.request.newBuilder()
            .apply {
                header(
                    "Proxy-Authorization",
                    Credentials.basic(config.username, config.password),
                )
            }
            .build().let {
                return it
            }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Kinds 10, 11 and 12 return from their own branch; every other kind treats the payload as
        // a ContentEditDialog below.
        when (kind) {
            10 -> {
                val menuItem = payload as EditTextDialog
                if (item.itemId == R.id.menu_save) {
                    // Saving passes the edited text and the requestId argument to a TextCallback
                    // found on the parent fragment first and the activity second; when neither
                    // implements it the text is dropped, and the dialog is closed either way.
                    menuItem.viewBinding().editView.text?.toString()?.let { requestId ->
                        val tag = menuItem.arguments?.getString("requestId")
                        val callback = menuItem.parentFragment as? TextCallback
                            ?: menuItem.activity as? TextCallback
                        callback?.onTextSaved(requestId, tag)
                    }
                    menuItem.Y(false, false)
                }
                return true
            }
            11 -> {
                val menuItem = payload as ReaderService
                when (item.itemId) {
                    R.id.menu_search -> {
                        // Toggles the search bar between 0 and 8, Android's VISIBLE and GONE, and
                        // when it becomes visible focuses the input with the cursor after its last
                        // character.
                        menuItem.viewBinding().searchBar.visibility = when (menuItem.viewBinding().searchBar.visibility) {
                            0 -> 8
                            else -> 0
                        }
                        if (menuItem.viewBinding().searchBar.visibility == 0) {
                            menuItem.viewBinding().searchInput.requestFocus()
                            menuItem.viewBinding().searchInput.setSelection(
                                menuItem.viewBinding().searchInput.text?.length ?: 0,
                            )
                        }
                        return true
                    }
                    R.id.menu_help_toc -> {
                        val drawerLayout = menuItem.viewBinding().drawerLayout
                        val drawerView = drawerLayout.d(8388613)
                        // With no drawer found the problem is reported and the click is marked
                        // unhandled by returning false.
                        if (drawerView == null) {
                            Preconditions.reportIllegal(MessageFormat.concat("No drawer view found with gravity ", "RIGHT"))
                            return false
                        }
                        drawerLayout.k(drawerView)
                    }
                    R.id.menu_close -> {
                        menuItem.X()
                    }
                }
                return true
            }
            12 -> {
                val menuItem = payload as WebEditorDialog
                // Save runs the page's save script only when the page and editor are both ready
                // and no save is already in progress; the click counts as handled in every case.
                if (item.itemId == R.id.menu_save && menuItem.pageReady && menuItem.editorReady && !menuItem.isSaving) {
                    ScriptBridge.dispatch(ScriptCommand(14, null, "window.__save && window.__save();"))
                }
                return true
            }
        }

        val menuItem = payload as ContentEditDialog
        when (item.itemId) {
            R.id.menu_save -> {
                menuItem.saveContent()
                menuItem.Y(false, false)
                return true
            }
            R.id.menu_reset -> {
                (menuItem.viewModelLazy.value as ContentEditDialog.ContentEditViewModel).reload(
                    true,
                    ReadBookCallback(menuItem, 2),
                )
                return true
            }
            R.id.menu_copy_all -> {
                val context = menuItem.requireContext()
                val title = menuItem.viewBinding().toolBar.title
                val text = menuItem.viewBinding().contentView.text
                // Copies the toolbar title, a newline and the content text as one clipboard
                // string.
                FileUtils.copyToClipboard(context, title.toString() + "\n" + text?.toString())
                return true
            }
        }
        // Item ids not matched above are still reported as handled.
        return true
    }

    override fun onImageReady(source: ImageSource) {
        val control = payload as ZslControl
        try {
            // Only a non-null latest image is queued; an IllegalStateException from acquiring it
            // is caught, so this callback then queues nothing.
            val image = source.acquireLatest()
            if (image != null) {
                control.imageQueue.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            e.message
            LogLevel.isErrorLoggable("ZslControlImpl")
        }
    }

    override fun apply(input: Any?): FutureResult {
        @Suppress("UNCHECKED_CAST")
        val outputs = payload as ArrayList<SurfaceHandle>
        val surfaces = input as List<*>
        Objects.toString(surfaces)
        LogLevel.isLoggable(3, "SyncCaptureSessionBase")
        // An empty surface list fails with IllegalArgumentException, and a list with a null entry
        // fails with a surface-closed error naming the output at that same index; otherwise the
        // surfaces come back as an immediate result.
        if (surfaces.isEmpty()) {
            val error = IllegalArgumentException("Unable to open capture session without surfaces")
            return FailedResult(error, 1)
        }
        if (surfaces.contains(null)) {
            val error = `DeferrableSurface$SurfaceClosedException`(
                "Surface closed",
                outputs[surfaces.indexOf(null)],
            )
            return FailedResult(error, 1)
        }
        return ImmediateResults.of(surfaces)
    }

    override fun configureTab(tab: b_2, position: Int) {
        val fragment = payload as BookshelfTabsFragment
        // The tab's text is the name of the book group at the same position in bookGroups.
        tab.c((fragment.bookGroups[position] as BookGroup).groupName)
    }
}
