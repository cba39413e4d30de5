// Background block of the book-source manager (run through CoroutineUtils.execute), chosen by kind.
package app.source.manage

import app.core.BatchTask
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart
import kotlinx.coroutines.CoroutineScope

/**
 * [kind] 0: turns the given sources on or off ([enabled]) through the source DAO's batch (BatchTask
 * 0). [completion] is the decompiled callers' continuation slot and is unused.
 */
class ReadAndDeleteTask(
    private val enabled: Boolean,
    private val parts: List<BookSourcePart>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        require(kind == 0) { "ReadAndDeleteTask kind $kind" }
        return BatchTask(0, appDb.bookSourceDao, parts, enabled).invoke(null)
    }
}
