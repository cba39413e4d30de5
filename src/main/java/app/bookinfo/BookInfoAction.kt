package app.bookinfo

import io.legado.app.ui.book.info.BookInfoActivity

/** Steps of the book-info screen after its view model's work, by [kind]. 10: the book was deleted, so the screen closes. */
class BookInfoAction(val activity: BookInfoActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> activity.finish()
            else -> throw IllegalStateException("BookInfoAction has no kind $kind")
        }
    }
}
