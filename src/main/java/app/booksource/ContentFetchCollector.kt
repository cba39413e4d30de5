/*
 * Each emitted string starts a content fetch: emit takes a semaphore permit, runs the fetch
 * asynchronously in the producer scope and sends its Deferred, so the consumer receives pending
 * fetches in emission order.
 */
package app.booksource

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.rule.ContentRule
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore
import app.reader.ReviewContentFetcher

/** 内容拉取采集器 */
class ContentFetchCollector(
    private val semaphore: Semaphore,
    private val scope: ProducerScope<Deferred<*>>,
    private val contract: BookSourceContract,
    private val book: Book,
    private val rule: ContentRule,
    private val chapter: BookChapter,
    private val key: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // No permit is released in this class; once all permits are held, emit suspends until one
        // is released elsewhere.
        semaphore.acquire()
        val deferred = scope.async { ReviewContentFetcher().fetchContent(value, contract, book, rule, chapter, key) }
        scope.send(deferred)
    }
}
