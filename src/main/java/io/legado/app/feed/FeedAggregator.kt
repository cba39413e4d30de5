package io.legado.app.feed

import app.context.AppContextHolder
import app.booksource.BookContentHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.legado.app.data.AppDatabase
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.SearchBookContract
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.parse.GsonProvider

/**
 * Builds the feed sections: the recommend list from [FeedApi], plus sections
 * searched by keyword across the user's book sources and ranked by [hotness].
 */
object FeedAggregator {

    /**
     * Because pickSources shuffles, these are whichever two sources land first, and every keyword
     * of every section searches the same two.
     */
    private const val SOURCES_PER_KEYWORD = 2      // fixed: search with up to 2 bookSources per keyword
    private const val PER_SECTION = 8              // top-N books per section

    /** Sections and search keywords for the male channel. */
    internal val MALE_SPECS: List<Spec> = listOf(
        Spec("荒书必看", 1, listOf("斗破", "凡人修仙")),
        Spec("黑马神作", 2, listOf("系统", "重生")),
        Spec("一看就上头", 3, listOf("都市", "赘婿")),
        Spec("热门飙升", 4, listOf("玄幻", "仙帝")),
        Spec("猜你喜欢", 5, listOf("穿越", "剑")),
    )

    /** Sections and search keywords for the female channel. */
    internal val FEMALE_SPECS: List<Spec> = listOf(
        Spec("荒书必看", 1, listOf("总裁", "豪门")),
        Spec("黑马神作", 2, listOf("重生之", "王妃")),
        Spec("一看就上头", 3, listOf("闪婚", "隐婚")),
        Spec("热门飙升", 4, listOf("医妃", "农女")),
        Spec("猜你喜欢", 5, listOf("青春", "校园")),
    )

    data class Spec(
        val title: String,
        val type: Int,
        val keywords: List<String>,
    )

    /**
     * Returns up to 10 shuffled bookSources without login, preferring the ones
     * listed in the verified allowlist.
     */
    fun pickSources(): List<BookSource> {
        // Any read or parse failure yields an empty set, so every login-free source then counts as
        // backup.
        val verified = loadVerifiedUrls()

        val all = AppDatabase.getInstance().bookSourceDao.all
            .filter { it.loginUrl.orEmpty().isBlank() && it.loginCheckJs.orEmpty().isBlank() }

        val pool = if (verified.isEmpty()) emptyList()
                   else all.filter { it.bookSourceUrl in verified }
        // Verified sources first, then the rest, each group shuffled, first 10 kept.
        val backup = all.filter { it !in pool }
        val combined = (pool.shuffled() + backup).toMutableList()
        Collections.shuffle(combined.subList(pool.size, combined.size))
        return combined.take(10)
    }

    private fun loadVerifiedUrls(): Set<String> {
        return try {
            val json = AppContextHolder.get().assets
                .open("feed_sources.json")
                .bufferedReader()
                .use { it.readText() }
            val type = TypeToken.getParameterized(List::class.java, String::class.java).type
            val urls: List<String?> = GsonProvider.getGson().fromJson(json, type)
            // A trailing comma can make Gson yield a null entry; that rejects the whole allowlist
            // rather than skipping the entry.
            if (urls.contains(null)) {
                throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
            }
            urls.filterNotNull().toSet()
        } catch (_: Throwable) {
            emptySet()
        }
    }

    /**
     * Searches each keyword of the section across a few bookSources concurrently
     * and reduces the hits to the top-[PER_SECTION] books by [hotness]
     * (dedup by name|author).
     */
    private suspend fun buildSection(spec: Spec, sources: List<BookSource>): FeedSection {
        val raw = ArrayList<SearchBook>()
        val picked = sources.take(SOURCES_PER_KEYWORD)
        for (kw in spec.keywords) {
            // A failing source yields no hits instead of failing the section.
            val hits = coroutineScope {
                // One async per picked source. Each catches its own errors, so a failing source
                // cannot cancel the others in this scope.
                picked.map { src ->
                    async(Dispatchers.IO) {
                        try {
                            BookContentHelper.searchBooks(src, kw, 1, shouldStop = { it > 0 })
                        } catch (_: Throwable) {
                            null
                        }
                    }
                }.mapNotNull { it.await() }.flatten()
            }
            // Only SearchBook hits are kept; other contract implementations are dropped silently.
            for (contract: SearchBookContract in hits) {
                (contract as? SearchBook)?.let { raw.add(it) }
            }
        }
        // Dedup by name|author, then drop empties.
        val books = raw.distinctBy { "${it.name.trim()}|${it.author.trim()}" }
            .filter { !it.name.isNullOrBlank() }
            .sortedByDescending(::hotness)
            .take(PER_SECTION)
            .map { b ->
                FeedBook(
                    title = b.name,
                    author = b.author,
                    coverUrl = b.coverUrl ?: "",
                    intro = b.intro ?: "",
                )
            }
        return FeedSection(title = spec.title, type = spec.type, books = books)
    }

    /**
     * Ranking score for a search hit: the chapter number of its latest chapter,
     * plus 50 with an intro and 500 with a cover.
     */
    private fun hotness(b: SearchBook): Int {
        val latest = b.latestChapterTitle.orEmpty()
        // Only Arabic digits match. For "第 120 章", with intro and cover, the score is 120 + 50 +
        // 500 = 670. Chinese numerals score 0 chapters.
        val chapters = Regex("第\\s*(\\d+)\\s*[章节回]")
            .find(latest)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        var h = chapters
        if (!b.intro.isNullOrBlank()) h += 50
        // A cover outweighs any book under 500 chapters, so covered hits rank first.
        if (!b.coverUrl.isNullOrBlank()) h += 500
        return h
    }

    /**
     * Progressive build. Pulls [FeedApi.recommend] first; only if that gives
     * nothing, runs the spec sections in parallel. Calls [onSection] on the main
     * thread after each section arrives so the UI can refresh as data streams in.
     * Results are persisted via [saveCache].
     */
    suspend fun buildProgressive(
        male: Boolean,
        onSection: (List<FeedSection>) -> Unit,
    ): List<FeedSection> = withContext(Dispatchers.IO) {
        // Spec sections write from parallel IO coroutines, so the map is synchronized. Keying by
        // type means a later section with the same type replaces an earlier one.
        val pool = Collections.synchronizedMap(linkedMapOf<Int, FeedSection>())
        // recommend failure tolerated; the spec sections may carry the feed
        val rec = try {
            FeedApi.recommend(male)
        } catch (_: Throwable) { emptyList() }
        // Each recommend section triggers its own callback, so the UI grows one section at a time.
        for (s in rec) { pool[s.type] = s; withContext(Dispatchers.Main) { onSection(snapshot(pool)) } }

        // Sections that come back empty or fail are skipped.
        if (pool.isEmpty()) {
            val specs = if (male) MALE_SPECS else FEMALE_SPECS
            val invitedSources = pickSources()
            if (invitedSources.isNotEmpty()) {
                coroutineScope {
                    specs.forEach { spec ->
                        launch(Dispatchers.IO) {
                            // Catching here keeps one failing spec from cancelling its siblings in
                            // the coroutineScope.
                            val s = try { spec.run { buildSection(spec, invitedSources) } } catch (_: Throwable) { null }
                            if (s != null && s.books.isNotEmpty()) {
                                pool[spec.type] = s
                                withContext(Dispatchers.Main) { onSection(snapshot(pool)) }
                            }
                        }
                    }
                }
            }
        }

        val result = snapshot(pool)
        // An empty result never overwrites the cache, so the previous feed survives a failed
        // refresh.
        if (result.isNotEmpty()) {
            saveCache(male, result)
        }
        result
    }

    /** First recommend section followed by all non-empty spec sections, built in parallel. */
    suspend fun build(male: Boolean): List<FeedSection> = withContext(Dispatchers.IO) {
        val rec = try {
            FeedApi.recommend(male).firstOrNull()
        } catch (_: Throwable) { null }

        val specs = if (male) MALE_SPECS else FEMALE_SPECS
        val invitedSources = pickSources()
        // With no usable source, only the recommend section is returned, and nothing is cached.
        if (invitedSources.isEmpty()) return@withContext listOfNotNull(rec)

        val aggregated = coroutineScope {
            specs.map { spec ->
                async(Dispatchers.IO) { buildSection(spec, invitedSources) }
            }.map { it.await() }
        }
        // Only the first recommend section is kept, and it always comes before the spec sections.
        val cacheItems = (listOfNotNull(rec) + aggregated.filter { it.books.isNotEmpty() })
        if (cacheItems.isNotEmpty()) {
            saveCache(male, cacheItems)
        }
        cacheItems
    }

    /**
     * Returns a new list sorted by type, so callers get the same order regardless of which section
     * arrived first.
     */
    private fun snapshot(pool: Map<Int, FeedSection>): List<FeedSection> =
        pool.values.sortedBy { it.type }

    /** Reads the cached sections; an empty list when missing or unreadable. */
    fun loadCache(male: Boolean): List<FeedSection> {
        val f = cacheFile(male)
        if (!f.exists()) return emptyList()
        return try {
            val json = f.readText()
            val type = TypeToken.getParameterized(List::class.java, FeedSection::class.java).type
            val sections: List<FeedSection?> = GsonProvider.getGson().fromJson(json, type)
            // A single null entry discards the whole cache rather than keeping the valid sections.
            if (sections.contains(null)) {
                throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
            }
            sections.filterNotNull()
        } catch (_: Throwable) {
            emptyList()
        }
    }

    /** Persists the sections as JSON; write failures are ignored. */
    fun saveCache(male: Boolean, sections: List<FeedSection>) {
        try {
            cacheFile(male).writeText(GsonProvider.getGson().toJson(sections))
        } catch (_: Throwable) { }
    }

    /**
     * Each channel has its own file, so refreshing one channel leaves the other's cache intact.
     */
    fun cacheFile(male: Boolean): File =
        File(AppContextHolder.get().filesDir, "feed_cache_" + (if (male) "male" else "female") + ".json")
}
