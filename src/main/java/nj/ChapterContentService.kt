// The chapter cache that ChapterContentTask saves into (nj.ChapterContentService): a chapter's content fetched from
// a source, kept as <cacheDir>/md5(bookUrl)/md5(chapterUrl).txt, the path the cached-content lookup
// (app/misc/DispatchReference's else case) reads.
package nj

import app.context.AppContextHolder
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.utils.MD5Utils
import java.io.File
import app.http.HttpExecutor
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import uj.okHttpClient

object ChapterContentService {
    /** The cache file of [chapter] of [book]. */
    @JvmStatic
    fun contentFile(book: Book, chapter: BookChapter): File =
        File(File(AppContextHolder.context.cacheDir, MD5Utils.md5Encode(book.bookUrl)), MD5Utils.md5Encode(chapter.url) + ".txt")

    /** Saves [content] as the cached text of [chapter]. */
    @JvmStatic
    fun saveContent(book: Book, chapter: BookChapter, content: String) {
        val file = contentFile(book, chapter)
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    /** The cache file of the image at [src] in [book]'s chapters. */
    @JvmStatic
    fun getImage(book: Book, src: String): File =
        File(File(File(AppContextHolder.context.cacheDir, MD5Utils.md5Encode(book.bookUrl)), "images"), MD5Utils.md5Encode(src) + ".jpg")

    /** The cached text of [chapter], or null when it was never saved (the lookup of DispatchReference's last case). */
    @JvmStatic
    fun getContent(book: Book, chapter: BookChapter): String? =
        app.misc.DispatchReference(2, this, ChapterContentService::class.java, "getContent", "getContent(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0, 10)
            .invoke(book.bookUrl, chapter.url) as String?

    private val imgSrc = Regex("<img[^>]*?src=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /** Hands on the address of each image in [content] (`<img src=…>`), resolved against [chapter]'s address. */
    suspend fun emitImageSources(collector: FlowCollector<String>, content: String, chapter: BookChapter) {
        for (match in imgSrc.findAll(content)) {
            collector.emit(AnalyzeUrl(match.groupValues[1], baseUrl = chapter.url).url)
        }
    }

    /** Downloads the image at [src] (with [source]'s headers) into its cache file, unless it is there; gives the file. */
    fun cacheImage(source: BookSource, book: Book, src: String, chapter: BookChapter): Flow<File> = flow {
        val file = getImage(book, src)
        if (!file.exists()) {
            val analyzeUrl = AnalyzeUrl(src, baseUrl = chapter.url, source = source, ruleData = book, chapter = chapter)
            val bytes = HttpExecutor.execute(okHttpClient, 1) {
                url(analyzeUrl.url)
                analyzeUrl.headerMap.forEach { (name, value) -> header(name, value) }
            }.use { if (it.isSuccessful) it.body?.bytes() else null }
            if (bytes != null) {
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
            }
        }
        emit(file)
    }
}
