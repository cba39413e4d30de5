// The bookmark export's task blocks: BookmarkExportBlock writes all bookmarks to the picked uri in mode 0 (JSON) or 1
// (Markdown) and gives the file's name; BookmarkDoneBlock shows it.
package bookmark

import android.net.Uri
import app.context.AppContextHolder
import app.parse.AppUtils
import com.moread.reader.R
import kotlinx.coroutines.CoroutineScope

class BookmarkExportBlock(private val uri: Uri, private val viewModel: BookmarkViewModel?, private val mode: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (viewModel ?: BookmarkViewModel(AppContextHolder.get())).exportBookmark(uri, mode)
}

class BookmarkDoneBlock(private val viewModel: BookmarkViewModel, private val continuation: Any?, private val mode: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, name: Any?, continuation: Any?): Any? {
        val context = AppContextHolder.get()
        AppUtils.toast(context, context.getString(R.string.export_bookmark_done, name), 1)
        return Unit
    }
}
