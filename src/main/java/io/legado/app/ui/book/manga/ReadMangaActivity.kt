package io.legado.app.ui.book.manga

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.book.content.ConfigTypeToken
import app.book.content.MangaFooterConfigTypeToken
import app.booksource.BookContentHelper
import app.parse.FileUtils
import app.utils.toastOnUi
import com.google.gson.Gson
import com.moread.reader.R
import io.legado.app.ui.book.manga.config.MangaFooterConfig
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.manga.recyclerview.WebtoonFrame
import io.legado.app.ui.book.read.MangaMenu
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mangaconfig.MangaConfigHost
import mangarecycler.MangaAdapter

/**
 * The manga reader screen: an image book (type flag 64) of the intent's "bookUrl", its chapter's pictures one
 * under another (the content's image sources, read through the book's source), in a [WebtoonFrame] whose tap
 * zones turn to the previous and next picture (across chapters, the chapter saved to the book) and open the menu.
 */
class ReadMangaActivity : AppCompatActivity(), MangaConfigHost {

    /** The page list; its display option follows the value picked in the config sheet. */
    val mangaAdapter = MangaAdapter()

    /** The book open in the reader; null before one is loaded. */
    var book: io.legado.app.data.entities.Book? = null

    private var source: BookSource? = null
    private var chapters: List<BookChapter> = emptyList()

    /** The chapter shown and the picture at the top of the screen (at the end of the list, the last one). */
    var durChapterIndex = 0
    var durPageIndex = 0

    lateinit var recyclerView: RecyclerView
    lateinit var menu: MangaMenu

    /** The footer under the pictures (the chapter's title and the page number, as [footerConfig] keeps them). */
    lateinit var footer: TextView
    var footerConfig = MangaFooterConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frame = WebtoonFrame(this)
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ReadMangaActivity)
            adapter = mangaAdapter
            // A hand scroll makes the picture now at the top of the screen the page, as the footer shows; at the
            // end of the list, where the last picture can't reach the top, the last one.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val page = if (recyclerView.canScrollVertically(1)) manager.findFirstVisibleItemPosition() else manager.findLastVisibleItemPosition()
                    if (page == RecyclerView.NO_POSITION || page == durPageIndex) return
                    durPageIndex = page
                    upFooter()
                }
            })
        }
        frame.addView(recyclerView)
        // The configs saved last (the display option and the footer's) are read back.
        FileUtils.getPrefString(this, "mangaConfig", null)?.let {
            val config = Gson().fromJson<mangamodel.MangaConfig>(it, ConfigTypeToken().type)
            mangaAdapter.config = config
            mangaAdapter.currentValue = config.value
        }
        FileUtils.getPrefString(this, "mangaFooterConfig", null)?.let {
            footerConfig = Gson().fromJson(it, MangaFooterConfigTypeToken().type)
        }
        footer = TextView(this)
        frame.addView(footer, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        menu = MangaMenu(this).apply { visibility = View.GONE }
        // The menu's bottom bar switches the footer's parts; each change is saved.
        footerSwitch(R.string.manga_footer_chapter, !footerConfig.hideChapterLabel) { footerConfig.hideChapterLabel = !it }
        footerSwitch(R.string.manga_footer_page, !footerConfig.hidePageNumber) { footerConfig.hidePageNumber = !it }
        frame.addView(menu)
        frame.onNextTap = gesture.TapAction { turn(1) }
        frame.onPrevTap = gesture.TapAction { turn(-1) }
        frame.onMenuTap = gesture.TapAction { MangaMenu.toggle(menu) }
        setContentView(frame)
        val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
        load {
            val book = appDb.bookDao.getBook(bookUrl) ?: throw IllegalStateException(bookUrl)
            val source = appDb.bookSourceDao.getBookSource(book.origin) ?: throw IllegalStateException(book.origin)
            if (book.tocUrl.isEmpty()) BookContentHelper.getBookInfo(source, book)
            this.book = book
            this.source = source
            chapters = BookContentHelper.getChapterList(source, book).getOrThrow()
            book.durChapterIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
        }
    }

    /** Runs [block] off the main thread, then shows the pictures of the chapter it gives; an error is shown. */
    private fun load(block: suspend () -> Int) {
        val onError = CoroutineExceptionHandler { _, e -> toastOnUi(e.localizedMessage) }
        lifecycleScope.launch(onError) {
            val (index, pages) = withContext(Dispatchers.IO) {
                val index = block()
                val content = BookContentHelper.getContent(source!!, book!!, chapters[index])
                index to IMAGE.findAll(content).map { it.value }.toList()
            }
            durChapterIndex = index
            durPageIndex = 0
            mangaAdapter.pages.clear()
            mangaAdapter.pages.addAll(pages)
            mangaAdapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(0)
            upFooter()
        }
    }

    private fun footerSwitch(label: Int, checked: Boolean, set: (Boolean) -> Unit) {
        menu.binding.bottomBar.addView(CheckBox(this).apply {
            setText(label)
            isChecked = checked
            setOnCheckedChangeListener { _, on ->
                set(on)
                FileUtils.putPref(this@ReadMangaActivity, "mangaFooterConfig", Gson().toJson(footerConfig))
                upFooter()
            }
        })
    }

    /** Shows the chapter's title and the page number in the footer, leaving out what [footerConfig] hides. */
    fun upFooter() {
        val parts = listOfNotNull(
            chapters.getOrNull(durChapterIndex)?.title?.takeUnless { footerConfig.hideChapterLabel },
            "${durPageIndex + 1}/${mangaAdapter.pages.size}".takeUnless { footerConfig.hidePageNumber },
        )
        footer.text = parts.joinToString("  ")
        footer.visibility = if (parts.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        FileUtils.putPref(this, "mangaConfig", Gson().toJson(mangaAdapter.config))
    }

    /** Turns one picture on (1) or back (-1); past the chapter's last or first, to the next or previous chapter. */
    fun turn(direction: Int) {
        val page = durPageIndex + direction
        if (page in mangaAdapter.pages.indices) {
            durPageIndex = page
            recyclerView.scrollToPosition(page)
            upFooter()
            return
        }
        val index = durChapterIndex + direction
        val book = book ?: return
        if (index !in chapters.indices) return
        load {
            book.durChapterIndex = index
            book.durChapterTime = System.currentTimeMillis()
            appDb.bookDao.insert(book)
            index
        }
    }

    /** The menu was shown or hidden: the system bars show with it and hide (immersive) without it. */
    @Suppress("DEPRECATION")
    fun onMenuVisibilityChanged(visible: Boolean) {
        window.decorView.systemUiVisibility = if (visible) {
            android.view.View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    companion object {
        /** Compose's class-stability marker; callers read it only to load the class. */
        @JvmField val stability: Int = 0

        /** A picture's source in a chapter's content (a data: URI or a web address). */
        private val IMAGE = Regex("""data:image/[^\s"'<>]+|https?://[^\s"'<>]+""")

        /** The flag of an image book in a book's type. */
        const val IMAGE_TYPE = 64
    }
}
