// The app's database as the audio cache service names it (ej.AppContext): its books, book sources and chapters
// (chapterCache: count, one chapter, delete a book's, save).
package ej

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter

object AppContext {
    @JvmStatic
    fun get(): AppContext = this

    fun bookDao() = appDb.bookDao

    fun sourceDao() = appDb.bookSourceDao()

    fun chapterCache(): Chapters = Chapters

    /** The same database and chapters as the chapter flow (app/book/content) names them. */
    fun appDatabase(): AppContext = this

    fun chapterDao(): Chapters = Chapters

    object Chapters {
        /** The number of chapters saved for the book. */
        fun getChapterIndex(bookUrl: String): Int = appDb.chapterDao.onSaveInstanceState(bookUrl)

        fun getChapter(index: Int, bookUrl: String): BookChapter? = appDb.chapterDao.getLocationBookConfig(index, bookUrl)

        fun deleteBook(bookUrl: String) = appDb.chapterDao.query(bookUrl)

        fun saveChapters(vararg chapters: BookChapter) = appDb.chapterDao.insert(*chapters)
    }
}
