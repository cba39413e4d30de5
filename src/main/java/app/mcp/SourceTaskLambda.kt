/*
 * Coroutine helpers for MCP tasks: streaming debug lines to a client, caching chapter images
 * concurrently, refreshing a remote book from WebDAV and running a keyword function in parallel.
 * They share no state and each one works only on its arguments.
 */
package app.mcp

import nj.ChapterContentService
import app.book.ChapterContentUtils
import app.parse.AppUtils
import app.autotask.BookSession as ReadBookState
import app.reader.text.WebDavConfig
import app.utils.Preconditions
import app.mcp.McpTools as McpResults
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.modelcontextprotocol.kotlin.sdk.server.ClientConnection
import io.modelcontextprotocol.kotlin.sdk.types.RequestId
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

object SourceTaskLambda {

    suspend fun debugSources(channel: Channel<String>, connection: ClientConnection, progressToken: RequestId) {
        var index = 1
        for (message in channel) {
            // The counter advances before sending, so a message dropped on timeout still uses up
            // its number.
            val taskIndex = index++
            // Each debug line gets at most two seconds to reach the client
            withTimeoutOrNull(2000L) {
                McpResults.sendLogMessage(connection, message, "legado.debug_source", progressToken, taskIndex, null)
            }
        }
    }

    /**
     * c must be positive because flatMapMerge rejects a concurrency below 1; up to c images are
     * cached at once, and collect() only drives the flow. A picture that fails leaves only itself uncached.
     */
    suspend fun chapterFlow(chapter: BookChapter, s: String, c: Int, source: BookSource, book: Book) = flow<String> {
        ChapterContentService.emitImageSources(this, s, chapter)
    }.flatMapMerge(concurrency = c) { src ->
        ChapterContentService.cacheImage(source, book, src, chapter).catch { }
    }.buffer(0).collect()

    /**
     * Local books only get their origin name synced to the session's source; remote books are
     * checked against WebDAV and downloaded again when the remote copy is newer.
     */
    suspend fun refreshBook(book: Book, source: ReadBookState) {
        if (!ChapterContentUtils.isRemoteBook(book)) {
            source.bookSource?.let {
                if (book.originName != it.bookSourceName) {
                    book.originName = it.bookSourceName
                }
            }
            return
        }
        // This runs before any early return, so the field is cleared even when nothing is
        // downloaded.
        book.tocUrl = ""
        val filename = ChapterContentUtils.remoteFileName(book) ?: return
        val s = WebDavConfig.bookWebDav
        if (s == null) {
            Preconditions.fail("webDav没有配置")
            return
        }
        val remoteBook = s.getRemoteBook(filename)
        if (remoteBook == null) {
            // The file no longer exists remotely, so the book's origin is switched to the local
            // marker.
            book.origin = "loc_book"
            return
        }
        // Example: lastCheckTime 150 and remote lastModify 150 skip the download, while 200
        // downloads the book and stores 200.
        if (remoteBook.lastModify <= book.lastCheckTime) {
            return
        }
        // Content URIs are stored as strings and other results as their file path.
        book.bookUrl = s.downloadRemoteBook(remoteBook).let { if (AppUtils.isContentUri(it)) it.toString() else it.path!! }
        book.lastCheckTime = remoteBook.lastModify
    }

    suspend fun fetchAll(
        scope: CoroutineScope,
        list: List<String>,
        q: (String, AtomicInteger, Int) -> Any?,
        atomicInteger: AtomicInteger,
        index: Int
    ) =
        list.map { keyword ->
            scope.async(Dispatchers.IO) {
                // All keywords share the same counter and index. awaitAll returns the results in
                // list order and rethrows the first failure, and an empty list gives an empty
                // result.
                q(keyword, atomicInteger, index)
            }
        }.awaitAll()
}
