// The contents pages' collector of app/explore/SourceTaskCoroutine.collectTocPages.
package toc

import app.booksource.BookContentHelper
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.rule.TocRule
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Reads each contents page address the flow gives at once with the others, at most as many as the
 * [semaphore] lets through, and sends the page's chapters to the [scope]; [pending] holds the last
 * page's job.
 */
class TocPageCollector(
    private val semaphore: Semaphore,
    private val scope: ProducerScope<Any?>,
    private val contract: BookSourceContract,
    private val book: Book,
    private val rule: TocRule,
    private val pending: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val url = value.toString()
        pending.element = scope.launch {
            semaphore.withPermit {
                scope.send(BookContentHelper.tocPage(contract as BookSource, book, rule, url).first)
            }
        }
    }
}
