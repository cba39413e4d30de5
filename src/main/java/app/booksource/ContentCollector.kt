package app.booksource

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.model.analyzeRule.AnalyzeUrl
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ContentFlow]'s collector: each address it is given is one more page of [chapter]; the page is
 * fetched and read with [rule], and its text goes on to [collector]. [title] (the next chapter's
 * address) is never read as a page of this one.
 */
class ContentCollector(
    private val collector: FlowCollector<String>,
    private val contract: BookSourceContract,
    private val book: Book,
    private val rule: ContentRule,
    private val chapter: BookChapter,
    private val title: String?,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == title) return
        val source = contract as BookSource
        val res = BookContentHelper.fetch(AnalyzeUrl(value, source = source, ruleData = book, chapter = chapter))
        collector.emit(BookContentHelper.contentPage(source, book, chapter, rule, res.body.orEmpty(), res.url).first)
    }
}
