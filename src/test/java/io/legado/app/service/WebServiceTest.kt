/*
 * Shelves a book fetched through a built-in source whose name contains "网页". It then turns on the
 * web service switch with a free port and runs the started service by hand. A local get helper
 * retries each request until the server answers. Through it the test reads the shelf, finds the
 * second chapter by title, reads that chapter, posts reading progress and checks the stored book.
 * It then fetches the root page, a nested static page and a missing file. The service is destroyed
 * in finally, so it stops even when an assertion fails.
 */
package io.legado.app.service

import android.preference.PreferenceManager
import app.booksource.BookContentHelper
import com.google.gson.JsonParser
import io.legado.app.StartApp
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** The web service started from its switch: a browser-like client reads the shelf and a chapter and saves progress. */
@RunWith(RobolectricTestRunner::class)
class WebServiceTest {
    private val client = OkHttpClient()

    @Test
    fun shelfChapterAndProgressOverHttp() {
        StartApp.launch(null)
        // first throws if no source name contains "网页".
        val source = appDb.bookSourceDao.getAll().first { it.bookSourceName.contains("网页") }
        // getBookInfo suspends, so runBlocking waits for the filled-in book before it is inserted.
        val book = runBlocking { BookContentHelper.getBookInfo(source, Book(bookUrl = "/book/2", origin = source.bookSourceUrl)) }
        appDb.bookDao.insert(book)
        val app = RuntimeEnvironment.getApplication()
        // Binding to port 0 and closing again yields a port that was free a moment ago.
        val port = ServerSocket(0).use { it.localPort }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("webPort", port).putBoolean("webService", true).commit()
        val started = Shadows.shadowOf(app).nextStartedService
        assertEquals(WebService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(WebService::class.java, started).create()
        try {
            val base = "http://127.0.0.1:$port"
            // Tries up to 100 times, 100 ms apart; runCatching swallows the connection errors, and
            // the return inside use leaves get with the body. If every try fails, it throws.
            fun get(path: String): String {
                repeat(100) {
                    runCatching { client.newCall(Request.Builder().url(base + path).build()).execute().use { return it.body!!.string() } }
                    Thread.sleep(100)
                }
                error("no answer from $path")
            }
            val shelf = JsonParser.parseString(get("/getBookshelf")).asJsonObject
            assertEquals("青灯夜雨", shelf.getAsJsonArray("data")[0].asJsonObject["name"].asString)
            val chapters = JsonParser.parseString(get("/getChapterList?url=/book/2")).asJsonObject.getAsJsonArray("data")
            // The chapter index is found by its title, not by its position in the list.
            val second = chapters.map { it.asJsonObject }.first { it["title"].asString.startsWith("第2章") }["index"].asInt
            val content = JsonParser.parseString(get("/getBookContent?url=/book/2&index=$second")).asJsonObject
            // The expected body is four lines, "…第k段。" for k from 1 to 4, joined by newlines.
            assertEquals((1..4).joinToString("\n") { "《青灯夜雨》第2章 长夜，第${it}段。" }, content["data"].asString)
            // The progress names the book by name and author, not by URL, and sets the chapter to
            // the second one.
            val body = """{"name":"青灯夜雨","author":"苏晚","durChapterIndex":$second,"durChapterTime":5}"""
            client.newCall(Request.Builder().url("$base/saveBookProgress").post(body.toRequestBody("application/json".toMediaType())).build())
                .execute().use { assertTrue(it.body!!.string().contains("\"isSuccess\":true")) }
            val saved = appDb.bookDao.getBook("/book/2")!!
            assertEquals(second, saved.durChapterIndex)
            // Saving progress must also stamp a positive sync time.
            assertTrue(saved.syncTime > 0)
            assertTrue(get("/").contains("getBookshelf"))
            // The pages under web/: a nested one (runs of slashes as one) as HTML, a missing one 404.
            client.newCall(Request.Builder().url("$base/editor//index.html").build()).execute().use {
                // Only the media type is compared, and any charset parameter is cut off.
                assertEquals("text/html", it.body!!.contentType().toString().substringBefore(';'))
                assertTrue(it.body!!.string().contains("<html"))
            }
            // A path with no matching page under web/ answers 404.
            client.newCall(Request.Builder().url("$base/none.js").build()).execute().use { assertEquals(404, it.code) }
        } finally {
            service.destroy()
        }
    }
}
