// Fills a search-result row (item_search) from a SearchBook.
@file:JvmName("SearchBookBind")

package app.search

import android.content.Context
import androidx.core.view.isVisible
import app.ui.binding.SearchBookItemBinding
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.widget.image.CoverImageView

/**
 * Shows the book's name, author, intro and latest chapter, its cover, and the in-bookshelf mark
 * when isInBookshelf. Empty optional texts hide their views.
 */
fun SearchBookItemBinding.bind(context: Context, book: SearchBook, isInBookshelf: Boolean) {
    nameText.text = book.name
    authorText.text = book.author
    val intro = book.intro?.trim()
    introduceText.text = intro
    introduceText.isVisible = !intro.isNullOrEmpty()
    val latest = book.latestChapterTitle
    lastedText.text = latest
    lastedText.isVisible = !latest.isNullOrEmpty()
    avatarImage.isVisible = isInBookshelf
    CoverImageView.c(coverImage, book.coverUrl, book.name, book.author, false, book.origin, null, null, null, 224)
}
