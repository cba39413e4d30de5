// Background blocks of the reader, explore and skin screens, picked by kind; each gives its result as a Result.
// Kind 2, the kind picker's source (app/legado/tasks/ExploreTask 2): the book source of the URL arg, or null.
// Kinds 12 to 14, a bottom-bar skin named arg (app/cover/BottomBarSkinAction): its zip's bytes, its zip file, its info
// (a skin without info fails). Kind 21 (the image popup's "refresh"): the image (arg) of the book being read loses its
// cached copy (file and bitmap) and is fetched again from the book's source; the task's finally block shows the page
// again, which draws the new copy.
package app.explore2

import kotlin.coroutines.Continuation
import io.legado.app.data.appDb
import io.legado.app.ui.config.BottomBarSkin
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import app.autotask.BookSession
import app.autotask.ImageCacheHolder
import nj.ChapterContentService

class RefreshTask(
    private val kind: Int,
    @Suppress("unused") private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        when (kind) {
            2 -> appDb.bookSourceDao.getBookSource(arg as String)
            12 -> BottomBarSkin.zipSkin(arg as String).readBytes()
            13 -> BottomBarSkin.zipSkin(arg as String)
            14 -> BottomBarSkin.readSkinInfo(arg as String).ifEmpty { throw IOException("No skin info: $arg") }
            21 -> BookSession.book?.let { book ->
                val file = ChapterContentService.getImage(book, arg as String)
                ImageCacheHolder.cache.remove(file.path)
                file.delete()
                BookSession.bookSource?.let { ChapterContentService.cacheImage(it, book, arg, BookSession.curTextChapter!!.chapter).collect() }
            }
            else -> throw IllegalArgumentException("RefreshTask: unknown kind $kind")
        }
    }
}
