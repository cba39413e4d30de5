/*
 * Runs one of several unrelated suspend jobs picked by caseId, with its inputs passed untyped in
 * receiver and arg1 to arg4 and cast per case. The cases cover installing a downloaded Cronet
 * library after an optional MD5 check, launching two download loaders, sorting one directory
 * listing into subfolders and matching book files, running a source's login script or a login UI
 * action inside a Rhino context, and querying a content provider. A wrong argument type for the
 * chosen case fails with ClassCastException at the cast.
 */
package app.cronet.coroutine

import android.net.Uri
import app.export.ActionTask
import app.book.BookOpTask
import e3.CronetConfig
import app.context.AppContextHolder
import app.common.ErrorLogger
import filter.SourceFilter
import app.download.DownloadRequest
import app.compose.view.LoaderTask
import app.login.LoginUiState
import app.scan.ChannelHolder
import app.scan.FoundItem
import app.misc.SwitchTask
import app.parse.GsonProvider
import app.parse.SafDocument
import com.raldabex.rhino.enterRhinoContext
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.lib.cronet.CronetLoader
import io.legado.app.ui.login.SourceCallbackJsExtensions
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.htmlunit.corejs.javascript.Context

// Multi-task coroutine (case-based dispatch)
class MultiTaskCoroutine(
    private val caseId: Int,
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?
) {
    /**
     * Returns Unit for cases 0 and 2, a Boolean for case 3, the second launched Job for case 1,
     * the runCatching Result for case 4, and a Cursor or null for the content query.
     */
    suspend fun run(): Any? {
        return when (caseId) {
            0 -> { // install cronet
                val url = arg1 as String
                val file = arg3 as File
                // A null md5 skips the hash check, and the downloaded file is installed as it is.
                val md5 = arg2 as String?
                val destFile = arg4 as File
                CronetLoader.downloadFileIfNotExist(url, file)
                val fileMD5 = CronetLoader.getFileMD5(file)
                // The comparison ignores case, so an uppercase expected hash matches a lowercase
                // computed one.
                if (md5 != null && !md5.equals(fileMD5, true)) {
                    // On a mismatch the bad download is removed, or marked for deletion at JVM
                    // exit if delete fails, and the download flag is reset so it can be fetched
                    // again.
                    if (!file.delete()) {
                        file.deleteOnExit()
                    }
                    CronetLoader.setDownload(false)
                } else {
                    CronetLoader.copyFile(file, destFile)
                    CronetLoader.cacheInstall = false
                    // parentFile!! requires the downloaded file to sit inside a directory.
                    CronetLoader.deleteHistoryFile(file.parentFile!!, null)
                }
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = receiver as CoroutineScope
                val request = arg1 as DownloadRequest
                val cronetConfig = arg2 as CronetConfig
                val json = arg3 as SwitchTask
                // Both loaders run as separate child coroutines of scope and are not awaited; the
                // case returns right after launching them.
                scope.launch {
                    BookOpTask(request, cronetConfig, json).run()
                }
                val dataQueue = arg4 as ActionTask
                scope.launch {
                    LoaderTask(request, dataQueue).run()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = receiver as ArrayList<SafDocument>
                val state = arg1 as Ref.IntRef
                // state counts directories still pending, so this one is marked done here and each
                // subfolder adds one, e.g. 1 with two subfolders becomes 2.
                state.element -= 1
                val foundBooks = arg2 as java.util.ArrayList<SafDocument>
                // foundBooks is reused across calls, so it is cleared before it collects this
                // directory's matches.
                foundBooks.clear()
                val channel = arg4 as kotlinx.coroutines.channels.Channel<SafDocument>
                for (file in items) {
                    if (file.isTree) {
                        state.element += 1
                        // trySend never suspends, so the scan goes on without waiting for the
                        // consumer of the channel.
                        channel.trySend(file)
                    } else if (SourceFilter.primaryFileRegex.matches(file.name) || SourceFilter.secondaryFileRegex.matches(file.name)) {
                        // A file counts as a book when its name matches either SourceFilter regex;
                        // any other file is ignored.
                        foundBooks.add(file)
                    }
                }
                val holder = arg3 as ChannelHolder
                // Results are forwarded only when a producer is attached; the holder's own list
                // gets the new FoundItems appended and is sent whole.
                holder.producerHolder?.let {
                    val intermediate = it.items
                    for (file in foundBooks) {
                        intermediate.add(FoundItem(file))
                    }
                    it.producer.trySend(intermediate)
                }
                Unit
            }
            3 -> { // doLoginJs
                val source = receiver as BaseSource
                val fMap = arg1 as HashMap<*, *>
                val book = arg2 as Book
                val chapter = arg3 as BookChapter
                val extensions = arg4 as SourceCallbackJsExtensions

                // The login map is serialized to JSON, and the script runs only if putLoginInfo
                // reports success; otherwise the case returns false.
                val json = GsonProvider.gson.toJson(fMap)
                if (source.putLoginInfo(json)) {
                    // Run the script with this coroutine's context, minus its dispatcher
                    val context = coroutineContext
                    val rhinoContext = enterRhinoContext()
                    // The earlier coroutine context is saved so that it is restored in finally
                    // once the script ends.
                    val previousContext = rhinoContext.coroutineContext
                    rhinoContext.coroutineContext = context.minusKey(ContinuationInterceptor)
                    try {
                        source.loginWithJava(book, chapter, extensions)
                    } finally {
                        rhinoContext.coroutineContext = previousContext
                        // Context.exit pairs with enterRhinoContext and runs even when the script
                        // throws.
                        Context.exit()
                    }
                    true
                } else {
                    false
                }
            }
            4 -> { // handleAction
                @Suppress("UNCHECKED_CAST")
                val scope = receiver as CoroutineScope
                val loginState = arg3 as LoginUiState
                val p1 = arg1 as String
                val p2 = arg2 as String
                val extensions = arg4 as SourceCallbackJsExtensions
                // runCatching also catches the CancellationException raised on cancellation;
                // ensureActive in onFailure rethrows when scope is cancelled, so only real errors
                // reach the log.
                runCatching {
                    // Run the script with this coroutine's context, minus its dispatcher
                    val context = coroutineContext
                    val rhinoContext = enterRhinoContext()
                    val previousContext = rhinoContext.coroutineContext
                    rhinoContext.coroutineContext = context.minusKey(ContinuationInterceptor)
                    try {
                        loginState.source.evalLoginActionV2WithJava(
                            p1, loginState.loginUi, p2, loginState.book, loginState.chapter, extensions
                        )
                    } finally {
                        rhinoContext.coroutineContext = previousContext
                        Context.exit()
                    }
                }.onFailure { e ->
                    scope.ensureActive()
                    // Logs the error tagged with the action name p1; the failure is not rethrown.
                    ErrorLogger.log("登录UI v2 动作 $p1 出错", e)
                }
            }
            else -> { // content provider query
                val ctx = arg1 as String
                val parentKey = arg2 as String
                val instructionKey = arg3 as String
                val id = arg4 as String
                // Any error from the resolver lookup, the URI or the query yields null instead of
                // propagating; a returned cursor must be closed by the caller.
                try {
                    // 获取ContentResolver
                    val resolver = AppContextHolder.getContext().contentResolver
                    
                    val uri = Uri.parse("content://" + ctx + "." + parentKey.uppercase())
                    
                    // 查询
                    return resolver.query(uri, arrayOf(instructionKey, "", id), null, null, null)
                    
                } catch (e: Throwable) {
                    return null
                }
            }

        }
    }
}
