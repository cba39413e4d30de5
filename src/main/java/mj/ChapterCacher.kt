// Caches audio chapters into the audio cache folder (AudioSettings.audioCacheDirUri): its sub-folder
// "LegadoAudioCache" (found by SwitchedFunction 16) holds one folder a book, named from the book's URL, and one file
// a chapter, named by its index; a chapter counts as cached when its file is there with a time (SwitchedFunction 15).
// The chapter's content (its audio URL) is fetched with the source's headers, as the player does.
package mj

import android.net.Uri
import app.autotask.SourceContent
import app.parse.SafDocument
import app.reader.text.SwitchedFunction
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import oj.AudioSettings

object ChapterCacher {

    private fun documents(dir: File): List<SafDocument> = dir.listFiles().orEmpty().map {
        SafDocument(it.name, it.isDirectory, it.lastModified(), it.length(), Uri.fromFile(it))
    }

    /** The book's folder under the cache folder's "LegadoAudioCache" (made when [create]). */
    private fun bookDir(bookUrl: String, create: Boolean): File? {
        val root = AudioSettings.audioCacheDirUri?.let { Uri.parse(it) }?.takeIf { it.scheme == "file" }?.path ?: return null
        val isCacheFolder = SwitchedFunction(16)
        val cache = documents(File(root)).firstOrNull { isCacheFolder.invoke(it) == true }?.uri?.path?.let(::File)
            ?: File(root, "LegadoAudioCache").takeIf { create && it.mkdirs() } ?: return null
        val dir = File(cache, bookUrl.hashCode().toUInt().toString(16))
        if (create) dir.mkdirs()
        return dir.takeIf { it.isDirectory }
    }

    /** The indexes of the book's chapters already cached. */
    fun cachedIndexes(bookUrl: String): Set<Int> {
        val dir = bookDir(bookUrl, false) ?: return emptySet()
        val isCachedFile = SwitchedFunction(15)
        return documents(dir).filter { isCachedFile.invoke(it) == true }
            .mapNotNull { it.name.substringBefore('.').toIntOrNull() }.toSet()
    }

    /** Fetches the chapter's audio into the book's folder. */
    fun cache(source: BookSource, book: Book, chapter: BookChapter): Result<File> = runCatching {
        val url = SourceContent.content(source, book, chapter, null).trim()
        val analyzeUrl = AnalyzeUrl(url, baseUrl = chapter.url, source = source, ruleData = book, chapter = chapter)
        analyzeUrl.setCookie()
        val connection = URL(analyzeUrl.url).openConnection() as HttpURLConnection
        analyzeUrl.headerMap.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        try {
            if (connection.responseCode / 100 != 2) error("HTTP ${connection.responseCode}")
            val dir = bookDir(book.bookUrl, true) ?: error("no audio cache folder")
            val ext = analyzeUrl.url.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
            val file = File(dir, chapter.index.toString() + if (ext.isEmpty()) "" else ".$ext")
            val part = File(dir, file.name + ".part")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(file)) error("cannot write ${file.path}")
            file
        } finally {
            connection.disconnect()
        }
    }
}
