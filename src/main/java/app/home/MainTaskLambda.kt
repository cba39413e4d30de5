// Background blocks of the main screen, picked by kind. Kind 1: deletes the book source whose key
// (bookSourceUrl) is arg.
package app.home

import io.legado.app.data.appDb
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MainTaskLambda(
    private val kind: Int,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> {
                val key = arg as String
                appDb.performBlocking(false, true) { connection ->
                    connection.prepare("delete from book_sources where bookSourceUrl = ?").use {
                        it.bindText(1, key)
                        it.step()
                    }
                }
            }
            else -> throw IllegalArgumentException("MainTaskLambda: unknown kind $kind")
        }
        return Unit
    }
}
