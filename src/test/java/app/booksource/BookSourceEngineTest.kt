/*
 * Runs the book site's HTML-rule and JSON-rule sources through BookContentHelper and AnalyzeRule
 * under Robolectric, covering book info, table of contents, chapter text, searches and missing
 * books, and the script limits of a rule. The @Before step stores both sources and reads them
 * back. Most tests then loop over both sources and expect the same results from each.
 */
package app.booksource

import com.google.gson.Gson
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The engine runs the book site's two sources (HTML and JSON rules) as the app stores them. */
@RunWith(RobolectricTestRunner::class)
class BookSourceEngineTest {
    private lateinit var html: BookSource
    private lateinit var json: BookSource

    @Before
    fun saveSources() {
        // Stored and read back through the app's DAO, so the rules go through their JSON columns.
        appDb.bookSourceDao.insert(*Gson().fromJson(booksite.BookSite.sources(), Array<BookSource>::class.java))
        val saved = appDb.bookSourceDao.getAll()
        // The HTML source is picked by a fragment of its name; the JSON one is simply the first
        // other saved entry.
        html = saved.first { it.bookSourceName.contains("网页") }
        json = saved.first { it !== html }
    }

    private fun book(source: BookSource, id: Int) =
        Book(bookUrl = if (source === html) "/book/$id" else "/api/book/$id", origin = source.bookSourceUrl)

    @Test
    fun bookInfoAndTwoPageTocLoad() = runBlocking {
        for (source in listOf(html, json)) {
            val book = BookContentHelper.getBookInfo(source, book(source, 1))
            assertEquals("星海归途 林舟 科幻", "${book.name} ${book.author} ${book.kind}")
            assertTrue(book.tocUrl.startsWith("http://127.0.0.1"))
            val chapters = BookContentHelper.getChapterList(source, book).getOrThrow()
            // Only the HTML source lists a volume entry ahead of the chapters. For it there are 6
            // entries, chapter four is at index 4 and the last index is 5. For JSON there are 5
            // entries, index 3 and last index 4.
            val volumes = if (source === html) 1 else 0
            assertEquals(5 + volumes, chapters.size)
            assertEquals(volumes == 1, chapters[0].isVolume)
            assertEquals("第4章 回声4", chapters[3 + volumes].title)
            assertEquals(4 + volumes, chapters.last().index)
        }
    }

    @Test
    fun twoPageChapterContentJoins() = runBlocking {
        for (source in listOf(html, json)) {
            val book = BookContentHelper.getBookInfo(source, book(source, 2))
            val chapters = BookContentHelper.getChapterList(source, book).getOrThrow()
            val second = chapters.first { it.title.startsWith("第2章") }
            // The last chapter's URL is passed as the next chapter's address. The expected text is
            // paragraphs 1 to 4 joined by newlines.
            val text = BookContentHelper.getContent(source, book, second, chapters.last().url)
            assertEquals((1..4).joinToString("\n") { "《青灯夜雨》第2章 长夜，第${it}段。" }, text)
        }
    }

    @Test
    fun ruleThatFindsNothingAnd404GiveNoResult() = runBlocking {
        // A JSONPath matching nothing and a search path the site does not serve both give an empty
        // list. Book 999 gives a failed Result for the chapter list, while getContent throws.
        val nothing = json.copy(ruleSearch = json.ruleSearch!!.copy(bookList = "$.missing[*]"))
        assertTrue(BookContentHelper.searchBooks(nothing, "林舟", 1).isEmpty())
        val gone = html.copy(searchUrl = "/nowhere?key={{key}}")
        assertTrue(BookContentHelper.searchBooks(gone, "林舟", 1).isEmpty())
        val missing = Book(bookUrl = "${html.bookSourceUrl}/book/999", tocUrl = "${html.bookSourceUrl}/book/999/toc/1")
        assertTrue(BookContentHelper.getChapterList(html, missing).isFailure)
        val error = runCatching { BookContentHelper.getContent(html, missing, BookChapter(url = "/book/999/chapter/1")) }
        assertTrue(error.exceptionOrNull()!!.message!!.startsWith("HTTP 404"))
    }

    @Test
    fun sandboxRefusesHiddenJavaClasses() {
        val rule = AnalyzeRule(Book(name = "Old"), html).setContent("<p>7</p>")
        // The text rule yields "7" and the script adds 1 through a Java class reached via
        // Packages. The name the second script assigns to book does not stay on the book, and the
        // Runtime call must throw.
        assertEquals("8", rule.getString("p@text@js:String(Packages.java.lang.Integer.parseInt(result) + 1)"))
        assertEquals("Old", rule.getString("@js:book.name = 'New'; book.name"))
        val refused = runCatching { rule.getString("@js:Packages.java.lang.Runtime.getRuntime().exec('true')") }
        assertFalse(refused.isSuccess)
    }
}
