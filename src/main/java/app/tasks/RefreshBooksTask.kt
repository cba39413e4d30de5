// The refresh of a book list's TOCs, run by app.dialog.CoroutineUtils.execute: each book's TOC is updated from its
// source through the main view model.
package app.tasks

import io.legado.app.data.entities.Book
import io.legado.app.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshBooksTask(
    private val kind: Int,
    private val books: List<*>,
    private val viewModel: MainViewModel,
    private val completion: Any?,
    private val notify: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        for (book in books) viewModel.upTocNow(book as Book)
        return Unit
    }
}
