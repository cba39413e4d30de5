// The finally callback of the group dialog's add task (kind 0): the task is dropped from the view model and
// the dialog is told the add has ended (it closes its wait dialog).
package app.bookgroup

import app.ui.group.BookGroupViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BookGroupCallback(
    private val viewModel: BookGroupViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                viewModel.addTask = null
                viewModel.onAddFinished?.invoke()
            }
            else -> throw IllegalArgumentException("BookGroupCallback: unknown kind $kind")
        }
        return Unit
    }
}
