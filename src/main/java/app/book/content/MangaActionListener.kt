// The buttons of the manga reader's "add to bookshelf?" question on leaving: yes (kind 0) puts the open
// book on the shelf and leaves, no (kind 1) just leaves.
package app.book.content

import android.app.Activity
import android.content.DialogInterface
import io.legado.app.data.appDb
import io.legado.app.ui.book.manga.ReadMangaActivity
import jobs.CoroutineTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MangaActionListener(val activity: ReadMangaActivity, val kind: Int) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        if (kind == 0) {
            activity.book?.let { book -> CoroutineTask.scope.launch(Dispatchers.IO) { appDb.bookDao.insert(book) } }
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }
}
