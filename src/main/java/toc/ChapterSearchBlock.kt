// The contents tab's search (app/bridge/DispatchHolder kind 3): the chapter list shows the chapters whose title holds the key.
package toc

import app.chapterlist.ChapterListFragment
import kotlinx.coroutines.CoroutineScope

class ChapterSearchBlock(
    private val fragment: ChapterListFragment,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateList(key)
    }
}
