/*
 * Shows one RSS source's articles by sort and pages through them. onCreate finds the source by the
 * "url" extra and fetches its sorts off the main thread, adding a tab for each; selecting a tab
 * starts that sort again with load(true). Each load fetches a page with RssLoader, saves it, then
 * shows the rows stored for that sort, so the list is always read from the database. nextUrl, page
 * and nextOrder carry paging from one load to the next, and generation lets a newer first-page
 * load discard older ones still running.
 */
package io.legado.app.ui.rss.article

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.MultiLambda
import app.rss.RssSourceTask
import app.rss2.RssLoader
import app.ui.binding.RssArticleItemBinding
import app.ui.binding.TitleBarBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssArticle
import io.legado.app.data.entities.RssSource
import io.legado.app.ui.rss.read.ReadRssActivity
import io.legado.app.ui.rss.source.debug.RssSourceDebugActivity
import io.legado.app.ui.widget.TitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The RSS source's article screen (intent extra "url": the source): its sorts as tabs, the articles
 * of the selected one (kept in the database, read again on each load), paging on at the list's end.
 * Its menu opens the source's debug screen or disables the source.
 */
class RssSortActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {
    val binding: TitleBarBinding by lazy {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val titleBar = TitleBar(this)
        root.addView(titleBar)
        TitleBarBinding(root, titleBar)
    }
    lateinit var tabLayout: TabLayout
    lateinit var message: TextView
    val adapter = ArticleAdapter()
    private var source: RssSource? = null
    /**
     * Pairs of sort name and sort URL, one per tab in tab order; sort indexes it.
     */
    private var sorts: List<Pair<String, String>> = emptyList()
    private var sort = 0
    private var nextUrl: String? = null
    private var page = 1
    /**
     * The order value the last RssLoader.save returned, handed to the next page's save.
     */
    private var nextOrder = 0L
    private var loading = false
    /**
     * Raised by each first-page load; a load whose captured value no longer matches drops its
     * results.
     */
    private var generation = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tabLayout = TabLayout(this)
        message = TextView(this)
        message.visibility = View.GONE
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        for (view in listOf(tabLayout, message, list)) binding.rootView.addView(view)
        lifecycleScope.launch {
            // An absent extra becomes an empty URL; when no source matches, the screen closes.
            val source = withContext(Dispatchers.IO) { appDb.rssSourceDao.getByUrl(intent.getStringExtra("url").orEmpty()) }
                ?: return@launch finish()
            this@RssSortActivity.source = source
            binding.titleBar.setTitle(source.sourceName)
            // A failure here shows the error and adds no tabs, so nothing can be selected.
            sorts = runCatching { withContext(Dispatchers.IO) { RssLoader.sorts(source) } }
                .getOrElse { showError(it); return@launch }
            tabLayout.a(this@RssSortActivity)
            sorts.forEach { tabLayout.addTab(it.first) }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        sort = tab.position
        // An empty sort name is passed on as the source's name instead.
        MultiLambda(this, 3).invoke(sorts[sort].first.ifEmpty { source?.sourceName })
        load(true)
    }

    /** Loads the selected sort's first page ([first]) or its next one. */
    fun load(first: Boolean) {
        val source = source ?: return
        val (name, url) = sorts[sort]
        val pageUrl = if (first) url else nextUrl ?: return
        // Only next-page loads are held back while one runs; a first-page load always starts and
        // supersedes it through generation.
        if (loading && !first) return
        loading = true
        // Example: a sort URL containing {{page}} with no next link keeps nextUrl equal to that
        // URL while pages have articles, so loads run with page 1, 2, 3 until one comes back
        // empty.
        page = if (first) 1 else page + 1
        // Stored articles show at once while the fresh page is fetched.
        if (first) adapter.submit(RssLoader.articles(source.sourceUrl, name))
        val gen = if (first) ++generation else generation
        lifecycleScope.launch {
            try {
                val (order, following) = withContext(Dispatchers.IO) {
                    val (articles, next) = RssLoader.loadSource(name, pageUrl, source, page)
                    // A first page is saved with the current time as its order base, later pages
                    // with the order the previous save returned.
                    val saved = RssLoader.save(source, name, articles, if (first) System.currentTimeMillis() else nextOrder, first)
                    // a sort URL with {{page}} pages on by itself while pages give articles
                    saved to (next ?: url.takeIf { "{{page}}" in it && articles.isNotEmpty() })
                }
                if (gen != generation) return@launch
                nextOrder = order
                nextUrl = following
                message.visibility = View.GONE
            } catch (e: Exception) {
                // On failure nextUrl keeps its old value, and loading is still cleared below, so a
                // later bind at the list's end tries again.
                if (gen == generation) showError(e)
            }
            // A stale load returns before clearing loading; the newer load owns the flag and
            // clears it when it finishes.
            if (gen != generation) return@launch
            loading = false
            // The list is redrawn only if the selected sort still has this load's name.
            if (sorts[sort].first == name) adapter.submit(RssLoader.articles(source.sourceUrl, name))
        }
    }

    private fun showError(e: Throwable) {
        message.text = getString(R.string.rss_error, e.localizedMessage ?: e.toString())
        message.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.rss_articles, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val source = source ?: return false
        when (item.itemId) {
            R.id.menu_debug_source -> startActivity(Intent(this, RssSourceDebugActivity::class.java).putExtra("key", source.sourceUrl))
            R.id.menu_disable_source -> lifecycleScope.launch {
                // RssSourceTask kind 0 runs in a scope on the IO dispatcher; the screen closes
                // once it returns.
                withContext(Dispatchers.IO) { kotlinx.coroutines.coroutineScope { RssSourceTask(source, 0).invoke(this) } }
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Article rows; a tap opens the article, binding the last row loads the next page. */
    inner class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<RssArticle> = emptyList()

        fun submit(list: List<RssArticle>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(RssArticleItemBinding.inflate(layoutInflater, parent).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = items[position]
            val view = holder.itemView
            view.requireViewById<TextView>(R.id.tv_title).text = article.title
            view.requireViewById<TextView>(R.id.tv_pub_date).text = article.pubDate
            val image = view.requireViewById<android.widget.ImageView>(R.id.image_view)
            image.visibility = if (article.image.isNullOrBlank()) View.GONE else View.VISIBLE
            if (!article.image.isNullOrBlank()) Glide.with(image).load(article.image).into(image)
            view.setOnClickListener {
                startActivity(Intent(this@RssSortActivity, ReadRssActivity::class.java)
                    .putExtra("url", article.link).putExtra("title", article.title)
                    .putExtra("origin", article.origin).putExtra("sort", article.sort).putExtra("image", article.image))
            }
            // Posting runs the load after the current bind rather than during it; the loading flag
            // keeps repeated binds of the last row from fetching the same page twice.
            if (position == items.size - 1 && nextUrl != null) view.post { load(false) }
        }
    }
}
