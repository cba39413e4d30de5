// The chapter cache that ChapterContentTask saves into (nj.ChapterContentService): a chapter's content fetched from
// a source, kept as <cacheDir>/md5(bookUrl)/md5(chapterUrl).txt, the path the first commit's cached-content lookup
// (app/misc/DispatchReference's else case) reads.
package nj

import app.context.AppContextHolder
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.utils.MD5Utils
import java.io.File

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

    /** The cached text of [chapter], or null when it was never saved (the first commit's lookup, DispatchReference's last case). */
    @JvmStatic
    fun getContent(book: Book, chapter: BookChapter): String? =
        app.misc.DispatchReference(2, this, ChapterContentService::class.java, "getContent", "getContent(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0, 10)
            .invoke(book.bookUrl, chapter.url) as String?
}
