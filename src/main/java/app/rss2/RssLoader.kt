package app.rss2

import app.parse.AppSettings
import app.rss.RssSourceTask
import app.source.SourceSettingsHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssArticle
import io.legado.app.data.entities.RssSource
import io.legado.app.model.analyzeRule.AnalyzeRule
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.utils.MD5Utils
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

/**
 * Reads RSS sources: their sorts, a page of a sort's articles (by the source's list rules through
 * the rule engine, or as RSS XML when it has no [RssSource.ruleArticles]), an article's content by
 * [RssSource.ruleContent]. [log] hears each step (the source debug screen listens to it).
 */
object RssLoader {
    @Volatile
    var log: ((String) -> Unit)? = null

    private fun debug(msg: String) = log?.invoke(msg)

    private suspend fun task(source: RssSource, mode: Int): Any? = coroutineScope { RssSourceTask(source, mode).invoke(this) }

    /**
     * The source's sorts as name and URL: the lines (or `&&` parts) `name::url` of its sort URL, which a
     * script (`<js>`, `@js:`) may give (kept in the sort cache); the source's own URL when it has none.
     */
    suspend fun sorts(source: RssSource): List<Pair<String, String>> {
        var text = source.sortUrl.orEmpty()
        if (text.startsWith("<js>") || text.startsWith("@js:")) {
            val key = MD5Utils.md5Encode(source.sourceUrl + source.sortUrl)
            text = task(source, 5) as String? ?: (task(source, 1) as String).also {
                (SourceSettingsHolder.instance.value as AppSettings).put(key, it, 24 * 3600)
            }
            debug("≡ sort script gave $text")
        }
        val sorts = text.split(Regex("(&&|\n)+")).filter { it.isNotBlank() }.map { sort ->
            sort.substringBefore("::", source.sourceName).trim() to task(source.copy(sortUrl = sort), 1) as String
        }
        return sorts.ifEmpty { listOf(source.sourceName to source.sourceUrl) }
    }

    /** Page [page] of the articles at [url] (sort [sortName]) and the next page's URL (null on the last). */
    suspend fun loadSource(sortName: String, url: String, source: RssSource, page: Int): Pair<List<RssArticle>, String?> {
        val analyzeUrl = AnalyzeUrl(url, page = page, baseUrl = source.sourceUrl)
        debug("≡ fetch ${analyzeUrl.url}")
        val res = analyzeUrl.getStrResponseAwait()
        if (!res.isSuccessful) throw IOException("HTTP ${res.raw.code}: ${res.url}")
        val body = res.body.orEmpty()
        debug("≡ got ${body.length} characters")
        val articles = ArrayList<RssArticle>()
        var next: String? = null
        if (source.ruleArticles.isNullOrBlank()) {
            debug("≡ no list rule: reading RSS XML items")
            for (item in Jsoup.parse(body, res.url, Parser.xmlParser()).select("item")) {
                val image = item.selectFirst("enclosure[type^=image]")?.attr("url")
                    ?: Jsoup.parse(item.select("description").text()).selectFirst("img")?.attr("src")
                articles += RssArticle(source.sourceUrl, sortName, 0L, item.select("title").text(), item.select("link").text(),
                    item.select("pubDate").text(), item.select("description").text(), image)
            }
        } else {
            val rule = AnalyzeRule().setContent(body, res.url)
            val items = rule.getElements(source.ruleArticles)
            debug("≡ list rule ${source.ruleArticles}: ${items.size} items")
            for (item in items) {
                val one = AnalyzeRule().setContent(item, res.url)
                articles += RssArticle(source.sourceUrl, sortName, 0L, one.getString(source.ruleTitle),
                    one.getString(source.ruleLink, true), one.getString(source.rulePubDate),
                    one.getString(source.ruleDescription), one.getString(source.ruleImage, true).ifEmpty { null })
            }
            next = rule.getString(source.ruleNextPage, true).ifEmpty { null }
        }
        debug("≡ ${articles.size} articles" + (articles.firstOrNull()?.let { ", first: ${it.title} ${it.link}" } ?: ""))
        debug("≡ next page: ${next ?: "none"}")
        return articles to next
    }

    /** The content of [article] (at its link) by [ruleContent], the source's content rule. */
    suspend fun loadArticle(article: RssArticle, ruleContent: String, source: RssSource): String {
        debug("≡ fetch ${article.link}")
        val res = AnalyzeUrl(article.link, baseUrl = source.sourceUrl).getStrResponseAwait()
        if (!res.isSuccessful) throw IOException("HTTP ${res.raw.code}: ${res.url}")
        val content = AnalyzeRule().setContent(res.body.orEmpty(), res.url).getString(ruleContent)
        debug("≡ content rule $ruleContent: ${content.length} characters")
        return content
    }

    /**
     * Keeps a page of a sort's articles, numbered down from [firstOrder]; the first page deletes the
     * sort's older articles (RssArticleTask kind 1). Gives the order after the last one kept.
     */
    fun save(source: RssSource, sortName: String, articles: List<RssArticle>, firstOrder: Long, firstPage: Boolean): Long {
        var order = firstOrder
        val db = appDb.openDatabase()
        for (article in articles) {
            article.order = order--
            db.execSQL(
                "insert into rssArticles (origin, sort, `order`, title, link, pubDate, description, image) values (?,?,?,?,?,?,?,?)",
                arrayOf(article.origin, article.sort, article.order, article.title, article.link, article.pubDate, article.description, article.image)
            )
        }
        if (firstPage) ie.a_2.s(appDb, false, true, app.export.RssArticleTask(source.sourceUrl, sortName, order + 1))
        return order
    }

    /** The kept articles of a sort, newest first. */
    fun articles(origin: String, sort: String): List<RssArticle> =
        appDb.openDatabase().rawQuery(
            "select origin, sort, `order`, title, link, pubDate, description, image from rssArticles where origin = ? and sort = ? order by `order` desc",
            arrayOf(origin, sort)
        ).use { c ->
            generateSequence {
                if (c.moveToNext()) RssArticle(c.getString(0), c.getString(1), c.getLong(2), c.getString(3),
                    c.getString(4), c.getString(5), c.getString(6), c.getString(7)) else null
            }.toList()
        }
}
