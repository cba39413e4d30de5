package app.bookinfo

import io.legado.app.ui.book.info.BookInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A background task's callback of the book-info view model (a suspend CoroutineScope.(value) -> Unit, run through
 * invoke), by [kind]. 1: the task failed, and its message is shown as the screen's error.
 */
class BookInfoTask(val viewModel: BookInfoViewModel, val completion: Continuation<*>?, val kind: Int) :
    Function3<CoroutineScope, Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, value: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            1 -> viewModel.errorData.post((value as Throwable).localizedMessage ?: value.toString())
            else -> throw IllegalStateException("BookInfoTask has no kind $kind")
        }
        return Unit
    }
}
