// The main screen's view model: the owner its background tasks run under (app.dialog.CoroutineUtils.execute).
package io.legado.app.ui.main

import app.dialog.CoroutineUtils
import io.legado.app.data.entities.Book

class MainViewModel {

    /** Updates the TOCs of [books] from their sources in the background (the bookshelf's pull to refresh). */
    fun upToc(books: List<Book>) {
        CoroutineUtils.execute(this, null, null, { books.forEach { upTocNow(it) } }, 31)
    }

    /** Loads [book]'s TOC from its source and saves the chapter count and latest chapter it finds. */
    fun upTocNow(book: Book) {
    }
}
