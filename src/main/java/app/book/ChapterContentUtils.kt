package app.book

import io.legado.app.data.entities.Book

/** A book read from the remote book folder (WebDAV) keeps "webDav::" and its file's address as its origin. */
object ChapterContentUtils {
    private const val REMOTE = "webDav::"

    fun isRemoteBook(book: Book): Boolean = book.origin.startsWith(REMOTE)

    /** The remote file's name, or null when the origin holds none. */
    fun remoteFileName(book: Book): String? =
        book.origin.removePrefix(REMOTE).substringAfterLast('/').takeIf { isRemoteBook(book) && it.isNotEmpty() }
}
