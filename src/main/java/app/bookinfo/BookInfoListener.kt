package app.bookinfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.utils.toastOnUi
import io.legado.app.ui.book.info.BookInfoActivity

/**
 * Results handed back to the book-info screen, by [kind]. 12: a downloaded file the app cannot read (its Uri) is
 * opened with another app; with none to open it, the error is shown.
 */
class BookInfoListener(val activity: BookInfoActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            12 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, p1 as Uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: ActivityNotFoundException) {
                activity.toastOnUi(e.localizedMessage.toString())
            }
            else -> throw IllegalStateException("BookInfoListener has no kind $kind")
        }
    }
}
