package app.bookinfo

import android.net.Uri
import app.parse.FileUtils
import io.legado.app.ui.book.info.BookInfoActivity

/**
 * Results handed back to the book-info screen, by [kind]. 12: a downloaded file the app cannot read (its Uri) is
 * opened with another app (FileUtils.openUri); with none to open it, a toast says so.
 */
class BookInfoListener(val activity: BookInfoActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            12 -> FileUtils.openUri(activity, p1 as Uri)
            else -> throw IllegalStateException("BookInfoListener has no kind $kind")
        }
    }
}
