// The book-source manager's list: its rows (source parts) and the screen it belongs to.
package app.source.manage

import io.legado.app.data.entities.BookSourcePart
import io.legado.app.ui.book.source.manage.BookSourceActivity

class BookListHolder(val activity: BookSourceActivity) {
    val items: MutableList<BookSourcePart> = ArrayList()
}
