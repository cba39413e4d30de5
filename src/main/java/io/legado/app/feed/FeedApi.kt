/*
 * Fetches book feeds (categories, rank lists, recommendations and topics) from remote JSON
 * endpoints through one shared OkHttp client and parses them with Gson into feed models.
 * Recommendations rotate through rank pages using a cursor per actionId and drop books already
 * shown; both are kept in memory, loaded lazily and saved as JSON under the app's files directory.
 * Topics come from a bundled asset that is cached after one read, with random remote topic files
 * as the fallback. Every request URL passes through feedUrl, and network or parse failures become
 * empty results or null.
 */
package io.legado.app.feed

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import app.parse.GsonProvider
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.random.Random

object FeedApi {

    private const val QUERY_URL = "https://androidtgw.reader.qq.com/v7_6_6/queryOperation"
    private const val RANK_URL = "https://commontgw6.reader.qq.com/v7_6_6/listDispatch"
    private const val TOPIC_HEADER = "https://reading.snssdk.com/reading/ugc/topic/content/v1/"
    private const val TOPIC_OSS = "http://topics.example/topic/topic_%d.json"

    /** 话题内置缓存：assets/topics_ok.json，读取一次后复用（失败时缓存空列表）。 */
    private var localTopics: List<TopicItem>? = null
    /**
     * The cached value is returned even when it is an empty list, so a failed asset read or parse
     * is never retried in this process.
     */
    private fun loadLocalTopics(): List<TopicItem> {
        localTopics?.let { return it }
        val loaded = runCatching {
            val text = BufferedReader(
                InputStreamReader(AppContextHolder.get().assets.open("topics_ok.json"), Charsets.UTF_8), 8192
            ).use { it.readText() }
            val parsed: List<TopicItem?> = GsonProvider.get().fromJson(
                text, TypeToken.getParameterized(List::class.java, TopicItem::class.java).type
            )
            // Gson can yield null elements, for example from a trailing comma, so any null rejects
            // the whole list and the cache becomes empty.
            if (parsed.contains(null)) {
                throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
            }
            @Suppress("UNCHECKED_CAST")
            parsed as List<TopicItem>
        }.getOrDefault(emptyList())
        localTopics = loaded
        return loaded
    }
    private const val PAGE_SIZE = 20
    /**
     * Built on first use and shared by every request, so all calls get 8 s connect and 12 s read
     * timeouts.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(12, TimeUnit.SECONDS)
            .build()
    }

    private data class RankDef(val title: String, val type: Int, val maleId: String, val femaleId: String)

    // 预设榜单：标题、类型、男频/女频 actionId
    private val RANK_DEFS = listOf(
        RankDef("今日风向标", 0, "500268", "500271"),
        RankDef("荒书必看", 1, "500306", "500309"),
        RankDef("黑马神作", 2, "500286", "500289"),
        RankDef("一看就上头", 3, "500426", "500429"),
        RankDef("热门飙升", 4, "502256", "502257"),
        RankDef("猜你喜欢", 5, "500277", "500280"),
    )

    // ---- 每榜翻页游标：按榜单 actionId 记住下一页，每次从不同页取，并持久化 ----

    // 翻页序列（不含第1页），游标循环取用
    private val PAGE_SEQ = intArrayOf(0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
    /**
     * Maps an actionId to an index into PAGE_SEQ, not to a page number.
     */
    private val pageCursors = HashMap<String, Int>()
    private fun loadCursors() {
        /**
         * Reads the file only while the map is empty, so once nextPage stores a cursor, later
         * calls skip the disk.
         */
        if (pageCursors.isNotEmpty()) return
        runCatching {
            val f = cursorFile()
            if (f.exists()) {
                val map = runCatching {
                    GsonProvider.get().fromJson(f.readText(), object : TypeToken<Map<String, Int>>() {}.type) as Map<String, Int>
                }.getOrNull()
                if (map != null) pageCursors.putAll(map)
            }
        }
    }

    private const val SEEN_LIMIT = 400
    /**
     * Insertion-ordered so saveSeen can evict the oldest bids first; re-adding a known bid keeps
     * its original position.
     */
    private val seenBids = LinkedHashSet<String>()
    private fun cursorFile() = File(AppContextHolder.get().filesDir, "feed_cursor.json")
    private fun seenFile() = File(AppContextHolder.get().filesDir, "feed_seen.json")

    /** 去重：已推过不再推；过滤后少于 min 则回退原列表 */
    private fun fresh(list: List<FeedBook>, min: Int = 6): List<FeedBook> {
        loadSeen()
        // Books with a blank bid can never be matched against seen bids, so they always pass.
        val f = list.filterNot { it.bid.isNotBlank() && seenBids.contains(it.bid) }
        // Example: 10 books of which 5 are unseen gives 5 < 6, so all 10 are returned, including
        // seen ones.
        return if (f.size >= min) f else list
    }

    /** 多样化：按书名前缀（截至首个冒号/逗号，最多8字）限制每个前缀的数量，不足4本时回退原列表 */
    private fun diversify(books: List<FeedBook>, perPrefix: Int = 2): List<FeedBook> {
        val counts = HashMap<String, Int>()
        val out = ArrayList<FeedBook>(books.size)
        for (b in books) {
            // Only the full-width colon, the ASCII colon and the full-width comma end the prefix;
            // for example "Abc: Part 2" has the key "Abc".
            val key = b.title.substringBefore('：', b.title).substringBefore(':').substringBefore('，').take(8)
            val c = counts[key] ?: 0
            if (c < perPrefix) { counts[key] = c + 1; out.add(b) }
        }
        // Example with perPrefix 2: titles "X：1", "X：2", "X：3" and "Y" keep X1, X2 and Y; that is
        // 3 < 4, so the unfiltered input is returned.
        return if (out.size >= 4) out else books
    }

    private fun loadSeen() {
        // An empty set, whether nothing has loaded yet or the saved list was empty, makes each
        // call read the file again.
        if (seenBids.isNotEmpty()) return
        runCatching {
            val f = seenFile()
            if (f.exists()) {
                val text = f.readText()
                val list = runCatching {
                    val parsed: List<String?> = GsonProvider.get().fromJson(
                        text, TypeToken.getParameterized(List::class.java, String::class.java).type
                    )
                    if (parsed.contains(null)) {
                        throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
                    }
                    @Suppress("UNCHECKED_CAST")
                    parsed as List<String>
                }.getOrNull()
                if (list != null) seenBids.addAll(list)
            }
        }
    }

    private fun markSeen(list: List<FeedBook>) {
        // Blank bids are skipped, matching fresh, which never filters them.
        list.forEach { if (it.bid.isNotBlank()) seenBids.add(it.bid) }
        saveSeen()
    }

    /** 保存已见 bid：超过上限时先丢弃最早加入的 */
    private fun saveSeen() {
        runCatching {
            // Removes the first element by iteration order until at most SEEN_LIMIT remain, so the
            // 400 most recently added bids survive.
            while (seenBids.size > SEEN_LIMIT) {
                val it = seenBids.iterator()
                if (it.hasNext()) {
                    it.next()
                    it.remove()
                }
            }
            // Failures in trimming or writing are swallowed by runCatching, so the in-memory set
            // can be ahead of the file.
            seenFile().writeText(GsonProvider.get().toJson(seenBids.toList()))
        }
    }

    private fun nextPage(gen: String): Int {
        loadCursors()
        // A missing cursor counts as -1, so the first call gives index 0 and page 0, the next
        // gives page 2, and after index 10 (page 11) it wraps back to 0.
        val next = ((pageCursors[gen] ?: -1) + 1) % PAGE_SEQ.size
        pageCursors[gen] = next
        // The whole map is rewritten on every advance; a write failure leaves the in-memory cursor
        // advanced anyway.
        runCatching { cursorFile().writeText(GsonProvider.get().toJson(pageCursors)) }
        return PAGE_SEQ[next]
    }

    /**
     * br tags become newlines before all other tags are removed; then the four listed entities are
     * decoded and the ends trimmed.
     */
    private fun stripHtml(s: String): String =
        Pattern.compile("<br\\s*/?>").matcher(s).replaceAll("\n")
            .replace(Regex("<[^>]+>"), "")
            .replace("&nbsp;", " ").replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
            .trim()

    // ---------------- 分类：按分类名聚合各榜单的书 ----------------

    /** 男频/女频分类列表 */
    fun categories(male: Boolean): List<CategoryEntry> {
        val flag = if (male) 1 else 2
        val json = runCatching { plainGet("$QUERY_URL?categoryFlag=$flag") }.getOrDefault("")
        if (json.isBlank()) return emptyList()
        // An empty body or an unparsable body both produce an empty list rather than an error.
        val resp = runCatching { GsonProvider.get().fromJson<CategoryCatalog>(json, object : TypeToken<CategoryCatalog>() {}.type) }.getOrNull() ?: return emptyList()
        val raw = if (male) resp.boyCategoryList else resp.girlCategoryList
        // Entries whose actionId is null, blank or renders as the text "null" are dropped; null
        // name and image become empty strings.
        return raw.mapNotNull { c ->
            val id = c.actionId?.toString()?.takeIf { it.isNotBlank() && it != "null" } ?: return@mapNotNull null
            CategoryEntry(c.categoryName ?: "", id, c.bookCount, c.img ?: "")
        }
    }

    /**
     * 按分类取书：并发拉取各预设榜单前两页并聚合，
     * 按 catel2name 过滤、按 bid 去重，最多30本（等待至多12秒）。
     */
    fun booksByCategory(male: Boolean, categoryName: String): List<FeedBook> {
        val gen = if (male) "boy" else "girl"
        val ids = RANK_DEFS.map { if (male) it.maleId else it.femaleId }
        val shared = Collections.synchronizedList(ArrayList<FeedBook>())
        // One count per thread: each preset rank times pages 0 and 1, which is 12 with six
        // presets.
        val latch = CountDownLatch(ids.size * 2)
        for (id in ids) for (p in 0..1) {
            Thread {
                // The count drops even when the fetch fails, because failures are caught and
                // turned into an empty list first.
                runCatching { rankBooks(gen, id, p) }.getOrDefault(emptyList()).forEach { shared.add(it) }
                latch.countDown()
            }.start()
        }
        // After the timeout the method continues with whatever books have arrived; threads still
        // running may add to the list later, unseen by this call.
        runCatching { latch.await(12, TimeUnit.SECONDS) }
        // Deduplication keeps the first book per bid in arrival order, which depends on thread
        // timing.
        return shared.filter { it.catel2name == categoryName }
            .distinctBy { it.bid }.take(30)
    }

    /** 话题详情：标题/介绍/订阅数 + 书籍列表 */
    fun topicDetail(topicId: String): TopicDetail? {
        val json = runCatching { plainGet("$TOPIC_HEADER?topic_id=$topicId&aid=YOUR_APP_ID") }.getOrDefault("")
        if (json.isBlank()) return null
        val resp = runCatching { GsonProvider.get().fromJson<TopicDetailResp>(json, object : TypeToken<TopicDetailResp>() {}.type) }.getOrNull() ?: return null
        val data = resp.data ?: return null
        // 介绍在 content.skeleton.data（HTML，去标签）
        val html = runCatching {
            // The content field is itself a JSON string and is parsed a second time; any failure
            // leaves the intro as an empty string.
            GsonProvider.get().fromJson(data.content ?: "", object : TypeToken<TopicContentNode>() {}.type) as TopicContentNode
        }.getOrNull()?.skeleton?.data ?: ""
        // Books with a blank name are dropped, and a null book_id becomes an empty bid.
        val books = data.book_rank_list.mapNotNull { b ->
            if (b.book_name.isBlank()) null else FeedBook(
                b.book_name, b.author ?: "", b.thumb_url ?: "",
                intro = b.`abstract` ?: "", bid = b.book_id?.toString() ?: "", readCount = b.read_cnt_text ?: "",
            )
        }
        // toInt makes the count show as a whole number before the suffix is added; a null count
        // gives an empty string.
        val sub = data.subscribe_booklist_cnt?.let { "${it.toInt()} 人订阅" } ?: ""
        return TopicDetail(data.title ?: "", stripHtml(html), sub, books)
    }

    // ---------------- 榜单：预设 + 任意 actionId ----------------

    fun rankBooks(tag: String, actionId: String, page: Int): List<FeedBook> {
        val url = "$RANK_URL?actionTag=$tag&actionId=$actionId&pagestamp=$page&action=rank"
        val req = Request.Builder().url(feedUrl(url)).header("User-Agent", "okhttp/3.12.13").build()
        // Exceptions from execute are not caught here, so callers wrap this in runCatching; a
        // non-success status returns an empty list.
        val body = client.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) return emptyList()
            resp.body?.string().orEmpty()
        }
        if (body.isBlank()) return emptyList()
        val resp = runCatching { GsonProvider.get().fromJson<RankResp>(body, object : TypeToken<RankResp>() {}.type) }.getOrNull() ?: return emptyList()
        return resp.bookList.mapNotNull { it.toFeedBook() }
    }

    /** 榜单入口列表 */
    fun rankEntries(male: Boolean): List<RankEntry> {
        val flag = if (male) 1 else 2
        val json = runCatching { plainGet("$QUERY_URL?rankFlag=$flag&bookLibrartyAbFlag=0&pagestamp=0") }.getOrDefault("")
        if (json.isBlank()) return emptyList()
        val resp = runCatching { GsonProvider.get().fromJson<RankCatalog>(json, object : TypeToken<RankCatalog>() {}.type) }.getOrNull() ?: return emptyList()
        return resp.rank.map { RankEntry(it.title, it.actionTag, it.actionId.toString()) }
    }

    /**
     * 推荐：每个预设榜单按游标轮换取一页（为空再试一次），去已见、多样化后取8本。
     */
    fun recommend(male: Boolean): List<FeedSection> {
        val gen = if (male) "boy" else "girl"
        return RANK_DEFS.mapNotNull { rank ->
            val actionId = if (male) rank.maleId else rank.femaleId
            // 轮换页：每次取游标的下一页
            val list = (0 until 2).fold(emptyList<FeedBook>()) { acc, _ ->
                if (acc.isNotEmpty()) acc else {
                    // Up to two attempts, and each calls nextPage: an empty first page advances
                    // the cursor twice in one recommend call.
                    val page = nextPage(actionId)
                    runCatching { rankBooks(gen, actionId, page) }.getOrDefault(emptyList())
                }
            }
            // Ranks with no books are left out, so fewer sections than RANK_DEFS may come back;
            // only the up to 8 books shown are marked seen.
            if (list.isEmpty()) null
            else FeedSection(rank.title, rank.type, diversify(fresh(list), perPrefix = 2).take(8).also { markSeen(it) })
        }
    }

    // ---------------- 话题 ----------------

    /**
     * 话题：优先用内置 assets/topics_ok.json，打乱后取一页；
     * 否则随机拉取话题 OSS（最多4次）。
     */
    fun topics(): List<TopicItem> {
        val local = loadLocalTopics()
        // A fresh shuffle on each call, so successive pages of 20 can overlap.
        if (local.isNotEmpty()) return local.shuffled().take(PAGE_SIZE)
        // 兜底：随机话题 OSS（≤4次）
        repeat(4) {
            // nextInt has an exclusive upper bound, so numbers 0 to 32 are tried, possibly the
            // same one twice.
            val no = Random.nextInt(0, 33)
            val json = runCatching { plainGet(String.format(TOPIC_OSS, no)) }.getOrDefault("")
            if (json.isBlank()) return@repeat
            val list = runCatching {
                val parsed: List<TopicItem?> = GsonProvider.get().fromJson(
                    json, TypeToken.getParameterized(List::class.java, TopicItem::class.java).type
                )
                if (parsed.contains(null)) {
                    throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
                }
                @Suppress("UNCHECKED_CAST")
                parsed as List<TopicItem>
            }.getOrNull()
            // The first non-empty list ends the loop even if filtering out blank titles leaves it
            // empty.
            if (!list.isNullOrEmpty()) return list.filter { it.title.isNotBlank() }
        }
        return emptyList()
    }

    data class RankBook(
        val title: String = "", val author: String = "", val bid: Long = 0, val intro: String = "",
        val catel2name: String = "", val catel3name: String = "", val lastChapter: Int = 0,
        val totalWords: Int = 0, val finished: Int = 0, val score: String = "",
    ) {
        /**
         * Every parameter has a default, so Kotlin provides a no-argument constructor and fields
         * missing from the JSON keep these defaults; a blank title yields null, which rankBooks
         * drops.
         */
        fun toFeedBook() = if (title.isBlank()) null else FeedBook(
            title, author, qqCover(bid.toString()), intro = intro, bid = bid.toString(),
            catel2name = catel2name, catel3name = catel3name, totalWords = totalWords, finished = finished,
        )
    }
    data class RankResp(val code: Int = 0, val bookList: List<RankBook> = emptyList())

    /** 封面由 bid 构造（t5_ 缩略图），目录为 bid 前三位去掉前导 0 */
    private fun qqCover(bid: String): String {
        if (bid.isBlank()) return ""
        /**
         * Example: bid "0012345" gives "001", then "1"; bid "000" trims to blank and becomes "0".
         */
        val prefix = bid.take(3).trimStart('0').ifBlank { "0" }
        return feedUrl("https://wfqqreader-1252317822.image.myqcloud.com/cover/$prefix/$bid/t5_$bid.jpg")
    }

    /**
     * The setting feedHost (a system property, e.g. http://127.0.0.1:8080) replaces the scheme and
     * host of the feed servers' URLs; unset or blank, the URLs are used as written.
     */
    private fun feedUrl(url: String): String {
        val host = System.getProperty("feedHost")?.trim()?.trimEnd('/').orEmpty()
        if (host.isEmpty()) return url
        return host + url.substring(url.indexOf('/', url.indexOf("://") + 3))
    }

    /** One rank page for booksByCategory's threads: adds its books to [into], then counts down. */
    @JvmStatic
    fun fetchRankBooksInto(latch: CountDownLatch, tag: String, actionId: String, page: Int, into: MutableList<FeedBook>) {
        // Failures are caught before countDown, so the latch is always released for this page.
        runCatching { rankBooks(tag, actionId, page) }.getOrDefault(emptyList()).forEach { into.add(it) }
        latch.countDown()
    }

    /** 纯GET：非成功响应返回空串 */
    private fun plainGet(url: String): String {
        val req = Request.Builder().url(feedUrl(url)).header("User-Agent", "okhttp/3.12.13").build()
        // Exceptions from execute propagate, and every caller in this object wraps plainGet in
        // runCatching.
        return client.newCall(req).execute().use { resp ->
            if (resp.isSuccessful) resp.body?.string().orEmpty() else ""
        }
    }
}
