package app.booksource

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.rule.TocRule
import kotlinx.coroutines.flow.FlowCollector

/**
 * [TocFlow]'s collector: each address it is given is one more TOC page of [book]; its chapters,
 * read with [rule], go on to [collector] as one list, and [config] keeps the address that answered.
 */
class TocCollector(
    private val collector: FlowCollector<List<BookChapter>>,
    private val contract: BookSourceContract,
    private val book: Book,
    private val rule: TocRule,
    private val config: zp.a0_2,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val page = BookContentHelper.tocPage(contract as BookSource, book, rule, value)
        config.a = page.third
        collector.emit(page.first)
    }
}
