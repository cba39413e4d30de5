// Caches audio chapters into the audio cache folder (AudioSettings.audioCacheDirUri, a file:// folder or a content://
// tree): its sub-folder "LegadoAudioCache" (found by SwitchedFunction 16) holds one folder a book, named from the book's
// URL, and one file a chapter, named by its index; a chapter counts as cached when its file is there with a time
// (SwitchedFunction 15). The chapter's content (its audio URL) is fetched through the app's OkHttp client with the
// source's headers and cookies, as the chapter pictures are.
package mj

import android.net.Uri
import android.provider.DocumentsContract
import app.autotask.SourceContent
import app.context.AppContextHolder
import app.http.HttpExecutor
import app.parse.AppUtils
import app.parse.SafDocument
import app.parse.SafDocumentUtils
import app.parse.list
import app.reader.text.SwitchedFunction
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import java.io.File
import java.io.OutputStream
import oj.AudioSettings
import uj.okHttpClient

object ChapterCacher {

    private fun root(): SafDocument? = AudioSettings.audioCacheDirUri?.let { SafDocument.fromUri(true, Uri.parse(it)) }

    private fun bookDirName(bookUrl: String) = bookUrl.hashCode().toUInt().toString(16)

    /** The indexes of the book's chapters already cached. */
    fun cachedIndexes(bookUrl: String): Set<Int> {
        val isCacheFolder = SwitchedFunction(16)
        val isCachedFile = SwitchedFunction(15)
        val dir = root()?.list()?.firstOrNull { isCacheFolder.invoke(it) == true }?.list()
            ?.firstOrNull { it.isTree && it.name == bookDirName(bookUrl) } ?: return emptySet()
        return dir.list().filter { isCachedFile.invoke(it) == true && !it.name.endsWith(".part") }
            .mapNotNull { it.name.substringBefore('.').toIntOrNull() }.toSet()
    }

    /** Fetches the chapter's audio into the book's folder. */
    suspend fun cache(source: BookSource, book: Book, chapter: BookChapter): Result<Unit> = runCatching {
        val url = SourceContent.content(source, book, chapter, null).trim()
        val analyzeUrl = AnalyzeUrl(url, baseUrl = chapter.url, source = source, ruleData = book, chapter = chapter)
        analyzeUrl.setCookie()
        HttpExecutor.execute(okHttpClient, 1) {
            url(analyzeUrl.url)
            analyzeUrl.headerMap.forEach { (name, value) -> header(name, value) }
        }.use { response ->
            if (!response.isSuccessful) error("HTTP ${response.code}")
            val root = root() ?: error("no audio cache folder")
            val ext = analyzeUrl.url.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
            val name = chapter.index.toString() + if (ext.isEmpty()) "" else ".$ext"
            val part = SafDocumentUtils.createFile(root, "$name.part", "LegadoAudioCache", bookDirName(book.bookUrl))
            val output = SafDocumentUtils.openOutputStream(part).also(runtime.ExceptionUtils::throwOnFailure) as OutputStream
            output.use { response.body!!.byteStream().copyTo(it) }
            val renamed = if (AppUtils.isContentScheme(part.uri)) DocumentsContract.renameDocument(AppContextHolder.get().contentResolver, part.uri, name) != null
            else File(part.uri.path!!).let { it.renameTo(File(it.parentFile, name)) }
            if (!renamed) error("cannot write $name")
        }
    }
}
