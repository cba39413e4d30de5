/*
 * Routes callbacks from many Android, archive, script-engine and coroutine listener interfaces
 * into one class. The constructor's target is cast to whatever type the invoked method expects,
 * and type selects the branch when one interface serves several call sites. Each method reads its
 * collaborators off target, so a dispatcher built with a mismatched target or type fails with a
 * ClassCastException only when that callback fires. Branches hand work to activities, fragments,
 * dialogs and view models, adapt descriptors and streams for archive reading, collect log items,
 * or update shared overlay listeners under a lock. The dispatcher holds no state beyond its two
 * constructor values.
 */
package app.dispatch

import access.ViewAction
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.system.ErrnoException
import android.system.Os
import android.view.MenuItem
import android.view.View
import androidx.preference.Preference
import app.about.UpdateDialog
import app.binding.BookListFragment
import app.core.ErrorHandlerWrapper
import app.delegate.FrameInfo
import app.delegate.FrameListener
import app.delegate.ImageReaderGuard
import app.dialog.CoroutineUtils
import app.dialog.FragmentRunnable
import app.dialog.MenuHostDialog
import app.explore.ExploreHost
import app.export.ThrowableBlock
import app.parse.AppUtils
import app.parse.FileUtils
import app.parse.RequestParams
import app.ui.dispatch.PickResult
import app.update.ExploreRefreshTask
import app.update.MultiCaseLambda
import bookmark.BookmarkDoneBlock
import bookmark.BookmarkExportBlock
import bookmark.BookmarkViewModel
import books.BookRefreshTask
import bytes.ByteReader
import bytes.TimedDataConsumer
import callback.CoroutineFunction
import caption.SeiParser
import collect.FrozenList
import collect.HttpLogEntry
import collect.ListFactory
import collection.ArrayUtils
import collection.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.renderscript.Toolkit
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.moread.reader.R
import compat.AppContextHolder
import compat.InsetsListener
import compat.WindowInsetsWrapper
import config.AppPrefs
import config.ConfigStore
import consumer.ValueConsumer
import entry.LogItem
import gesture.GestureState
import image.CloseListener
import image.ImageFrame
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.book.bookmark.AllBookmarkActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.qrcode.QrCodeActivity
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.InsetsTracker
import lifecycle.LifecycleScopes
import main.MainViewModel
import me.zhanghai.android.libarchive.Archive
import me.zhanghai.android.libarchive.ArchiveException
import media.TrackGroupInfo
import menu.MenuItemClickListener
import org.htmlunit.corejs.javascript.BaseFunction
import org.htmlunit.corejs.javascript.CompoundOperationMap
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.ContextAction
import org.htmlunit.corejs.javascript.EmbeddedSlotMap
import org.htmlunit.corejs.javascript.JavaAdapter
import org.htmlunit.corejs.javascript.NullabilityDetector
import org.htmlunit.corejs.javascript.Script
import org.htmlunit.corejs.javascript.Scriptable
import org.htmlunit.corejs.javascript.Slot
import org.htmlunit.corejs.javascript.SlotMap
import org.htmlunit.corejs.javascript.SlotMapOwner
import overlay.OverlayState
import prefs.PreferenceChangeHandler
import qrcode.DecodeHints
import intrinsics.BoxHolder
import ref.ObjectsUtils
import refresh.RefreshListener
import result.ResultCallback
import sequence.MappedIterator
import sequence.SequenceUtils
import settings.SettingsPages
import stream.StreamOpener
import text.StringUtils
import tracks.TrackOption
import tracks.TrackOptionFactory
import tracks.TrackParams
import util.HashCodeUtils
import v4.EdgeInsets

/**
 * One callback object for many listener interfaces; [type] picks the behaviour
 * where one interface serves several call sites.
 */
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : 
    PreferenceChangeHandler,
    ObjectConstructor<Any?>,
    StreamOpener,
    RefreshListener,
    TrackOptionFactory,
    MenuItemClickListener,
    FrameListener,
    CloseListener,
    TimedDataConsumer,
    ValueConsumer,
    ResultCallback,
    InsetsListener,
    SlotMap.SlotComputer<Slot<Scriptable>, Scriptable>,
    ContextAction<Any?>,
    NullabilityDetector.NullabilityAccessor,
    ViewAction,
    Archive.SkipCallback<Any?>,
    Archive.ReadCallback<Any?> {

    /**
     * Type 14 handles a file association pick, 16 resumes a stored continuation, 18 decodes a QR
     * image, 24 starts bookmark tasks and 25 starts a debug search. Any other type value falls
     * into the last branch, which assumes target is a CacheActivity.
     */
    override fun handleResult(p1: Any?) {
        when (type) {
            14 -> {
                val activity = target as FileAssociationActivity
                val pickResult = p1 as PickResult
                // Without a data URI on the launching intent there is nothing to import, so the
                // pick result is dropped.
                val contentUri = activity.intent.data ?: return
                val storageUri = pickResult.uri
                // A picked tree URI is saved through AppPrefs before importing. On cancel, the
                // bundled storage help text is shown as a toast and the import still proceeds with
                // a null destination.
                if (storageUri != null) {
                    AppPrefs.saveTreeUri(storageUri.toString())
                    activity.importFile(storageUri, contentUri)
                } else {
                    // use closes the asset stream after reading, and the bytes are decoded with
                    // the platform default charset.
                    val help = activity.assets.open("storageHelp.md").use { it.readBytes() }.let { String(it) }
                    AppUtils.toast(activity, help, 0)
                    activity.importFile(null, contentUri)
                }
            }
            16 -> {
                val holder = target as BoxHolder
                val cout = holder.value
                // The continuation must be stored in the holder before this callback fires; an
                // empty holder is reported as an uninitialized cout.
                if (cout == null) {
                    ObjectsUtils.throwUninitialized("cout")
                    throw NullPointerException()
                }
                @Suppress("UNCHECKED_CAST")
                val continuation = cout as CancellableContinuation<Any?>
                // A continuation that is no longer active is not resumed, so a result that arrives
                // after cancellation or after an earlier resume is dropped.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(p1))
                }
            }
            18 -> {
                val activity = target as QrCodeActivity
                val pickResult = p1 as PickResult
                val uri = pickResult.uri ?: return
                val data = AppUtils.readUri(activity, uri)
                // decodeByteArray returns null for data it cannot read as an image; in that case
                // the activity stays open and sets no result.
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return
                val hints = DecodeHints.hints
                // Large images are scaled down to 480x640 before decoding
                val readResult = if (bitmap.width <= 480 && bitmap.height <= 640) {
                    RequestParams.decode(RequestParams.toSource(bitmap), hints)
                } else {
                    // Once the scaled copy exists, the original bitmap is recycled to free its
                    // pixels. The small-image branch decodes the original without recycling it.
                    val scaled = Toolkit.b(bitmap, 480, 640)
                    bitmap.recycle()
                    RequestParams.decode(RequestParams.toSource(scaled), hints)
                }
                val resultIntent = Intent()
                // readResult may be null, so the extra can hold null text; the result code is
                // RESULT_OK either way.
                resultIntent.putExtra("result", readResult?.text)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            24 -> {
                val viewModelLazy = (target as AllBookmarkActivity).viewModelLazy
                val pickResult = p1 as PickResult
                val uri = pickResult.uri ?: return
                // Request codes 1 and 2 run the same task type with mode 0 or 1 and matching error
                // and done handlers. Any other request code, or a null URI, starts nothing.
                when (pickResult.requestCode) {
                    1 -> {
                        val viewModel = viewModelLazy.value as BookmarkViewModel
                        // onError and onSuccess are assigned right after execute returns, and both
                        // handlers go through the same ErrorHandlerWrapper form.
                        val task = CoroutineUtils.execute(viewModel, null, null, BookmarkExportBlock(uri, null, 0), 31)
                        task.onError = ErrorHandlerWrapper(17, null, ThrowableBlock(3, null, 18))
                        task.onSuccess = ErrorHandlerWrapper(17, null, BookmarkDoneBlock(viewModel, null, 0))
                    }
                    2 -> {
                        val viewModel = viewModelLazy.value as BookmarkViewModel
                        val task = CoroutineUtils.execute(viewModel, null, null, BookmarkExportBlock(uri, null, 1), 31)
                        task.onError = ErrorHandlerWrapper(17, null, ThrowableBlock(3, null, 19))
                        task.onSuccess = ErrorHandlerWrapper(17, null, BookmarkDoneBlock(viewModel, null, 1))
                    }
                }
            }
            25 -> {
                val activity = target as BookSourceDebugActivity
                // A null query leaves the debug screen untouched.
                val key = p1 as String?
                if (key != null) {
                    activity.startSearch(key)
                }
            }
            else -> {
                // The picked location is stored under exportKey in the cache from
                // RequestParams.obtain(15, null): content URIs as their full string, other URIs by
                // their path. For example, a file URI with path /sdcard/Books gives path
                // "/sdcard/Books", while a URI with no path leaves picked false and nothing is
                // exported.
                val activity = target as CacheActivity
                val exportKey = activity.exportKey
                val pickResult = p1 as PickResult
                val uri = pickResult.uri
                var path = ""
                var picked = false
                if (uri != null) {
                    if (AppUtils.isContentScheme(uri)) {
                        val cache = RequestParams.obtain(15, null)
                        cache.put(exportKey, uri.toString())
                        path = uri.toString()
                        picked = true
                    } else {
                        val filePath = uri.path
                        if (filePath != null) {
                            RequestParams.obtain(15, null).put(exportKey, filePath)
                            picked = true
                            path = filePath
                        }
                    }
                }
                if (picked) {
                    // Custom export runs only when enableCustomExport is true and exportType
                    // equals 1. Otherwise the normal export starts, including when exportType is
                    // at its default of 0.
                    val isCustomExport =
                        FileUtils.getPrefBoolean(AppContextHolder.get(), "enableCustomExport", false)
                                && FileUtils.getPrefInt(AppContextHolder.get(), 0, "exportType") == 1
                    val requestCode = pickResult.requestCode
                    if (isCustomExport) {
                        activity.startCustomExport(requestCode, path)
                    } else {
                        activity.startExport(requestCode, path)
                    }
                }
            }
        }
    }

    /**
     * Appends each consumed value to the target log builder as a nullable LogItem.
     */
    override fun accept(value: Any?) {
        val builder = target as HttpLogEntry
        builder.add(value as LogItem?)
    }

    /**
     * Forwards each timestamped payload to SeiParser together with the outputs held by the target.
     */
    override fun schedule(timestamp: Long, data: ByteReader) {
        val extractor = target as AwaitDeferredCoroutine
        SeiParser.consume(timestamp, data, extractor.outputs)
    }

    /**
     * Type 19 resolves the slot through the BaseFunction lookup; every other type goes through the
     * embedded slot map lookup.
     */
    override fun compute(scope: Any?, index: Int, currentSlot: Slot<Scriptable>?, slotMap: CompoundOperationMap<Scriptable>?, owner: SlotMapOwner<Scriptable>?): Slot<Scriptable>? {
        return when (type) {
            19 -> {
                val function = target as BaseFunction
                served.InJar.lambda("BaseFunction.C") as Slot<Scriptable>?
            }
            else -> {
                val next = target as Slot<*>
                served.InJar.lambda("EmbeddedSlotMap.a") as Slot<Scriptable>?
            }
        }
    }

    /**
     * Type 1 selects one constructor lambda; any other type selects the second.
     */
    override fun construct(): Any? {
        return when (type) {
            1 -> served.InJar.lambda("ConstructorConstructor.e")
            else -> served.InJar.lambda("ConstructorConstructor.s")
        }
    }

    /**
     * The close count is incremented under guard.lock so concurrent closes cannot lose increments.
     * onImageClosed runs after the lock is released.
     */
    override fun onClosed(frame: ImageFrame) {
        val guard = target as ImageReaderGuard
        synchronized(guard.lock) {
            guard.closedCount++
        }
        guard.onImageClosed(frame)
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val tracker = target as InsetsTracker
        val callbacks = tracker.callbacks
        val impl = insets.impl
        // Each stored value merges two inset type masks with EdgeInsets.max, first for current
        // insets and then for insets ignoring visibility.
        val systemInsets = EdgeInsets.max(impl.getInsets(519), impl.getInsets(64))
        val stableInsets = EdgeInsets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))
        // Both tracker fields are updated before callbacks are examined, so a later call with the
        // same insets skips the callback check entirely.
        if (systemInsets != tracker.systemInsets || stableInsets != tracker.stableInsets) {
            tracker.systemInsets = systemInsets
            tracker.stableInsets = stableInsets
            val last = callbacks.size - 1
            // Fails as soon as any callback is registered
            if (last >= 0) {
                throw HashCodeUtils.elementError(last, callbacks)
            }
        }
        // The incoming insets are returned unchanged, so nothing is consumed for child views.
        return insets
    }

    /**
     * Type 4 refreshes the book list and other types refresh the explore host. Both branches stop
     * the swipe spinner first, so the indicator is hidden while the work continues in the
     * background.
     */
    override fun onRefresh() {
        when (type) {
            4 -> {
                val fragment = target as BookListFragment
                fragment.binding().refreshLayout.setRefreshing(false)
                val viewModel = fragment.viewModelLazy.value as MainViewModel
                val books = fragment.books
                // The fragment's current books are captured when the swipe happens and handed to
                // BookRefreshTask on the view model's task context.
                CoroutineUtils.execute(viewModel, null, viewModel.taskContext, BookRefreshTask(2, books, viewModel, null, true), 29)
            }
            else -> {
                val host = target as ExploreHost
                host.binding().refreshLayout.setRefreshing(false)
                val viewModel = host.viewModel()
                val sourceUrl = host.sourceUrl()
                @Suppress("UNCHECKED_CAST")
                LifecycleScopes.scopeOf(viewModel).launch(
                    Dispatchers.IO,
                    block = ExploreRefreshTask(viewModel, sourceUrl, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * The follow-up work is posted to the fragment's view rather than run inline. If the view is
     * null, nothing is posted, but the method still returns true.
     */
    override fun onChange(preference: Preference, newValue: Any?): Boolean {
        val fragment = target as SettingsPages.PageFragment
        val view = fragment.view
        view?.post(FragmentRunnable(fragment, 8))
        return true
    }

    override fun isNullable(index: Int): Boolean {
        val nullableArgs = target as BooleanArray
        return served.InJar.lambda("NullabilityDetector.NullabilityAccessor.h") as Boolean
    }

    /**
     * Builds one TrackOption per track in the group, pairing index i with p3[i], so p3 must hold
     * at least p2.length entries. For example, a group of length 3 yields options for indices 0, 1
     * and 2 using p3[0], p3[1] and p3[2].
     */
    override fun buildRecords(p1: Int, p2: TrackGroupInfo, p3: IntArray): FrozenList {
        val emitter = target as TrackParams
        val builder = ListFactory.newBuilder()
        for (i in 0 until p2.length) {
            builder.add(TrackOption(p1, p2, i, emitter, p3[i]))
        }
        return builder.build()
    }

    override fun onFrame(frame: FrameInfo) {
        (target as GestureState).onFrame(frame)
    }

    /**
     * The read of OverlayState.listeners and its reassignment happen under OverlayState.lock, so
     * two concurrent registrations cannot drop each other.
     */
    fun register() {
        val callback = target as CoroutineFunction
        synchronized(OverlayState.lock) {
            OverlayState.listeners = CollectionUtils.plus(OverlayState.listeners, callback)
        }
    }

    /**
     * Type 6 forwards every item to the menu host dialog. Other types treat target as the update
     * dialog and report every click as handled, including unknown item ids.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            6 -> {
                val menuDialog = target as MenuHostDialog
                menuDialog.handleMenuItem(item)
                return true
            }
            else -> {
                val dialog = target as UpdateDialog
                when (item.itemId) {
                    R.id.menu_download -> {
                        val url = dialog.arguments?.getString("url")
                        dialog.download(url)
                    }
                    R.id.menu_download_backup -> {
                        val backupUrl = dialog.arguments?.getString("backupUrl")
                        dialog.download(backupUrl)
                    }
                    R.id.menu_open_in_browser -> {
                        // Tries the argument keys pageUrl, backupUrl and url in that order,
                        // mapping each lazily through MultiCaseLambda, and keeps the first
                        // non-blank value. For example, a blank pageUrl and a set backupUrl open
                        // backupUrl without ever reading url.
                        val candidates = MappedIterator(
                            SequenceUtils.map(
                                ArrayUtils.asSequence(arrayOf("pageUrl", "backupUrl", "url")),
                                MultiCaseLambda(dialog, 12)
                            )
                        )
                        var url: String? = null
                        while (candidates.hasNext()) {
                            val candidate = candidates.next() as String?
                            if (!StringUtils.isBlank(candidate)) {
                                url = candidate
                                break
                            }
                        }
                        // When all three candidates are blank, nothing is opened and the click
                        // still counts as handled.
                        if (url == null) {
                            return true
                        }
                        FileUtils.openUrl(dialog.requireContext(), url)
                    }
                    R.id.menu_ignore_version -> {
                        // With a newVersion argument, that version is stored as
                        // ignoreUpdateVersion. Without one, the stored key is removed, so no
                        // version stays ignored; the toast is shown in both cases.
                        val preferences = ConfigStore.shared
                        val newVersion = dialog.arguments?.getString("newVersion")
                        if (newVersion != null) {
                            AppUtils.putPrefString(preferences, "ignoreUpdateVersion", newVersion)
                        } else {
                            val editor = preferences.edit()
                            editor.remove("ignoreUpdateVersion")
                            editor.apply()
                        }
                        AppUtils.showToast(dialog, "已忽略该版本,自动检查更新时不再提醒")
                        dialog.Y(false, false)
                    }
                }
                return true
            }
        }
    }

    /**
     * Refills the shared buffer from the descriptor on each call: clear resets position and limit,
     * Os.read advances position, and flip exposes exactly the bytes read. A read of zero bytes
     * returns an empty buffer. Both failure types are rethrown as ArchiveException with code -30.
     */
    override fun onRead(p1: Long, p2: Any?): ByteBuffer {
        val byteBuffer = target as ByteBuffer
        byteBuffer.clear()
        try {
            Os.read(p2 as FileDescriptor?, byteBuffer)
        } catch (e: ErrnoException) {
            throw ArchiveException(-30, "Os.read", e)
        } catch (e: InterruptedIOException) {
            throw ArchiveException(-30, "Os.read", e)
        }
        byteBuffer.flip()
        return byteBuffer
    }

    /**
     * Skips up to p3 bytes of the in-memory stream and returns the count actually skipped, which
     * is smaller when fewer bytes remain.
     */
    override fun onSkip(p1: Long, p2: Any?, p3: Long): Long {
        val inputStream: InputStream = target as ByteArrayInputStream
        return try {
            inputStream.skip(p3)
        } catch (e: IOException) {
            throw ArchiveException(-30, "InputStream.skip", e)
        }
    }

    /**
     * Opens the target file regardless of p1; the caller owns the returned stream and must close
     * it. A missing file surfaces as FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun openStream(p1: String?): InputStream {
        val file = target as File
        return FileInputStream(file)
    }

    override fun run(context: Context): Any? {
        val script = target as Script
        return served.InJar.lambda("JavaAdapter.b")
    }

    /**
     * Hands the action to the drag handle and returns its Boolean result.
     */
    override fun perform(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        return handleView.c()
    }
}
