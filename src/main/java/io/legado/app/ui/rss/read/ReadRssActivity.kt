// The RSS article screen: the article (intent extras "url", "title", "origin" the source, "sort", "image") read by its
// source's content rule, or its page in the web view when the source has none. The menu stars or unstars it. A long
// press on an image offers to save it into a folder; the folder chosen is remembered ("imagePath"). The page's
// scripts may call close() and setOrientation(name) on the "app" object.
package io.legado.app.ui.rss.read

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callback.ChannelLambda
import app.callback.MultiLambda
import app.core.ImageDecoder
import app.core.RssStarTask
import app.menu.MenuEntry
import app.rss2.RssLoader
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssArticle
import io.legado.app.data.entities.RssStar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rssread.ReadRssViewModel
import utils.CacheStore

class ReadRssActivity : AppCompatActivity() {
    private var viewModel: ReadRssViewModel? = null
    private lateinit var folderLauncher: ActivityResultLauncher<Void>
    /** The image waiting for a folder to be chosen, or null. */
    private var pendingImageUrl: String? = null
    lateinit var webView: WebView
    private val link get() = intent.getStringExtra("url").orEmpty()
    private val origin get() = intent.getStringExtra("origin").orEmpty()
    var starred = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        folderLauncher = registerForActivityResult(FolderPicker()) { onFolderChosen(it) }
        webView = WebView(this)
        setContentView(webView)
        title = intent.getStringExtra("title")
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JsBridge(), "app")
        webView.setOnLongClickListener {
            val hit = webView.hitTestResult
            val image = hit.type == WebView.HitTestResult.IMAGE_TYPE || hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            if (image && hit.extra != null) showImageMenu(hit.extra!!)
            image
        }
        lifecycleScope.launch {
            val source = withContext(Dispatchers.IO) {
                starred = appDb.openDatabase().rawQuery("select 1 from rssStars where origin = ? and link = ?", arrayOf(origin, link))
                    .use { it.moveToFirst() }
                appDb.rssSourceDao.getByUrl(origin)
            }
            invalidateOptionsMenu()
            if (source == null || source.ruleContent.isNullOrBlank()) {
                webView.loadUrl(link)
                return@launch
            }
            val html = try {
                withContext(Dispatchers.IO) { RssLoader.loadArticle(RssArticle(origin = origin, link = link), source.ruleContent!!, source) }
            } catch (e: Exception) {
                getString(R.string.rss_error, e.localizedMessage ?: e.toString())
            }
            webView.loadDataWithBaseURL(link, "<html><body><h1>${TextUtils.htmlEncode(title.toString())}</h1>$html</body></html>", "text/html", "utf-8", link)
        }
    }

    fun getViewModel(): ReadRssViewModel = viewModel ?: ReadRssViewModel(this).also { viewModel = it }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.rss_read, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_rss_star)?.setTitle(if (starred) R.string.unstar else R.string.star)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_rss_star) return super.onOptionsItemSelected(item)
        lifecycleScope.launch {
            val wasStarred = starred
            withContext(Dispatchers.IO) {
                val sourceName = appDb.rssSourceDao.getByUrl(origin)?.sourceName.orEmpty()
                val star = RssStar(origin, link, title.toString(), sourceName, null, intent.getStringExtra("image"), System.currentTimeMillis())
                if (wasStarred) MultiLambda(star, 9).invoke(null)
                else ie.a_2.s(appDb, false, true, RssStarTask(ImageDecoder(appDb), arrayOf(star), 0))
            }
            starred = !wasStarred
            invalidateOptionsMenu()
        }
        return true
    }

    /** The save-image choices for the image at [url] (ChannelLambda kind 1 acts on them). */
    private fun showImageMenu(url: String) {
        val entries = listOf(MenuEntry("save", "Save image"), MenuEntry("selectFolder", "Choose folder"))
        AlertDialog.Builder(this).setItems(entries.map { it.title }.toTypedArray()) { dialog, which ->
            ChannelLambda(1, this, url).invoke(dialog, entries[which], which)
        }.show()
    }

    /** Asks for the folder to save images in; the image at url (if not null) is saved there once chosen. */
    fun selectSaveFolder(url: String?) {
        pendingImageUrl = url
        folderLauncher.launch(null)
    }

    private fun onFolderChosen(folder: Uri?) {
        if (folder == null) return
        CacheStore.get(15, null).put("imagePath", folder.toString())
        val url = pendingImageUrl
        pendingImageUrl = null
        if (url != null) getViewModel().saveImage(folder, url)
    }

    /** What the article page's scripts may call, as `app.close()` and `app.setOrientation(name)`: app/bridge/DispatchHolder kind 11 does each. */
    inner class JsBridge {
        private val host = app.bridge.DispatchHolder(this@ReadRssActivity, 11)

        @JavascriptInterface
        fun close() = runOnUiThread { host.close() }

        @JavascriptInterface
        fun setOrientation(name: String) = runOnUiThread { host.l(name) }
    }
}
