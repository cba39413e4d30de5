// The change-source dialog's actions on a chosen search result: switching the book to it through the
// list's callbacks, then closing the dialog.
package app.changesource

import io.legado.app.data.entities.SearchBook

class SourceHolder(
    val fragment: SourceChangeFragment,
    val callback: ChangeSourceCallback,
) {
    /** Switches the book to [book]'s source, then runs [onChanged] with it. */
    fun changeTo(book: SearchBook, onChanged: (Any?) -> Any?) {
        callback.switchToBook(book)
        onChanged(book)
    }
}
