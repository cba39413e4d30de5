package io.legado.app.feed

import android.content.Context
import android.content.Intent
import app.context.AppContextHolder
import app.booksource.BookContentHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.data.AppContext
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.search.SearchActivity
import app.parse.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

object BookOpener {

    /** 默认搜索范围：小说 */
    const val DEFAULT_SCOPE = "小说"

    private const val MAX_SOURCES = 160
    private const val BATCH = 8
    private const val BUDGET_MS = 20000L

    interface Callback {
        fun onSearching(text: String)
        fun onSuccess(book: Book)
        fun onFail(reason: String)
    }

    internal fun loadVerifiedUrls(): Set<String> = runCatching {
        val json = AppContextHolder.context()
            .assets.open("feed_sources.json")
            .bufferedReader()
            .use { it.readText() }
        val urls: List<String?> = GsonProvider.gson()
            .fromJson(json, TypeToken.getParameterized(List::class.java, String::class.java).type)
        // Null entries mean a malformed list. Any failure yields an empty set, which turns off the
        // verified ordering.
        if (urls.contains(null)) {
            throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
        }
        @Suppress("UNCHECKED_CAST")
        (urls as List<String>).toSet()
    }.getOrDefault(emptySet())

    internal fun score(name: String, bookAuthor: String, title: String, author: String): Int {
        var s = 0
        // Exact title match scores 100 and a partial match 60. A known author adds 40 for an exact
        // match or 20 for a partial one, and costs 30 on a mismatch. Same title and author gives
        // 140; a mismatched author gives 70.
        if (name.trim() == title) s += 100 else if (name.contains(title) || title.contains(name)) s += 60
        if (author.isNotBlank() && bookAuthor.isNotBlank()) {
            s += when { bookAuthor == author -> 40; bookAuthor.contains(author) || author.contains(bookAuthor) -> 20; else -> -30 }
        }
        return s
    }

    /** 用书名搜索，返回最优 Book（先验证源优先），找到立即返回 */
    internal suspend fun searchAny(
        sources: List<BookSource>, title: String, author: String, callback: Callback
    ): Book? = coroutineScope {
        val t = title.trim()
        // Sources needing login are skipped.
        val usable = sources.filter { it.loginUrl.isNullOrBlank() && it.loginCheckJs.isNullOrBlank() }
        val verified = loadVerifiedUrls()
        val preferred = if (verified.isEmpty()) emptyList() else usable.filter { it.bookSourceUrl in verified }
        // Verified sources go first, then the rest, capped at MAX_SOURCES.
        val ordered = (preferred + usable.filter { it !in preferred }).take(MAX_SOURCES)
        // Unlimited capacity lets trySend from workers never suspend or drop while the channel is
        // open.
        val found = Channel<Book>(Channel.UNLIMITED)
        var launched = 0

        val jobs = ordered.map { src ->
            launch(Dispatchers.IO) {
                val results = runCatching {
                    BookContentHelper.searchBooks(src, t, 1,
                        { name, _ -> name.contains(t) || t.contains(name) }, { it > 0 })
                }.getOrNull()
                val item = results
                    ?.filter { it.name.contains(t) || t.contains(it.name) }
                    ?.maxByOrNull { score(it.name, it.author, t, author) }
                item?.let { found.trySend(it.toBook()) }
            }
        }

        callback.onSearching("正在并发搜索 ${ordered.size} 个书源…")
        // The first book received wins, in completion order. Score only ranks results within one
        // source.
        val best = withTimeoutOrNull(BUDGET_MS) {
            for (b in found) {
                launched++
                if (launched % 1 == 0) callback.onSearching("已收到 $launched 个结果…")
                return@withTimeoutOrNull b // 找到即返回第一个命中
            }
            null
        }
        // Unfinished searches must be cancelled, or coroutineScope would wait for every source
        // before returning.
        jobs.forEach { it.cancel() }
        found.close()
        best
    }

    /**
     * 按书名搜索，把找到的 Book 存入书架，并通过 callback 回传。
     */
    suspend fun openByTitle(ctx: Context, title: String, author: String, callback: Callback) {
        withContext(Dispatchers.IO) {
            callback.onSearching("正在搜索《$title》…")
            val snapshot = AppContext.get().bookSourceDao().getAllSources()
            if (snapshot.isEmpty()) { callback.onFail("书源为空，请先在「书源管理」导入"); return@withContext }

            val book = withTimeoutOrNull(BUDGET_MS) { searchAny(snapshot, title, author, callback) }
            if (book == null) { callback.onFail("没搜到《$title》，换个书源试试"); return@withContext }

            // The book is saved before onSuccess, so the reader can load it by bookUrl.
            AppContext.get().bookDao().insert(book)
            callback.onSuccess(book)
        }
    }

    /** 直接打开阅读器 */
    fun startReading(ctx: Context, book: Book) {
        val reader = if (book.isType(io.legado.app.ui.book.manga.ReadMangaActivity.IMAGE_TYPE)) io.legado.app.ui.book.manga.ReadMangaActivity::class.java else ReadBookActivity::class.java
        ctx.startActivity(Intent(ctx, reader).apply {
            putExtra("bookUrl", book.bookUrl)
            // Needed when ctx is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * 唤起搜索页（搜索范围为小说）
     */
    fun startSearch(ctx: Context, title: String) {
        ctx.startActivity(Intent(ctx, SearchActivity::class.java).apply {
            putExtra("key", title)
            putExtra("searchScope", "小说")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
