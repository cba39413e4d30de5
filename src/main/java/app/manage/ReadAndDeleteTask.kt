// The bookshelf manager's delete task: a background block (run through CoroutineUtils.execute) that
// removes books from the shelf and, when asked, the local books' own files.
package app.manage

import android.net.Uri
import app.context.AppContextHolder
import books.BookExtensions
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReadAndDeleteTask(
    val books: List<Book>,
    val deleteOriginal: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        for (book in books) {
            // Only a local book has an original file; its bookUrl is a file path or a content uri.
            if (deleteOriginal && BookExtensions.isLocal(book)) {
                if (book.bookUrl.startsWith("content://")) {
                    AppContextHolder.get().contentResolver.delete(Uri.parse(book.bookUrl), null, null)
                } else {
                    File(book.bookUrl).delete()
                }
            }
            appDb.bookDao.delete(book)
        }
        return Unit
    }
}
