package io.legado.app.ui.book.info

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.changesource.ChangeSourceDialog
import app.changesource.SourceChangeListener
import com.bumptech.glide.Glide
import com.moread.reader.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.feed.BookOpener
import io.legado.app.ui.book.toc.TocActivity

/**
 * The book details screen: the cover, name, author, source, intro and chapter count of the book
 * given by the extras bookUrl, name, author, coverUrl and origin (its source; a shelf book brings
 * its own), loaded from its source. Its buttons put the book on the shelf, read it, change its
 * source and open its table of contents.
 */
class BookInfoActivity : AppCompatActivity(), SourceChangeListener {

    /** The screen's background work (loading from the source, shelf, archive entry import). */
    val viewModel by lazy { BookInfoViewModel(applicationContext) }

    /** The views that the status bar inset pads: the info column is its own title bar; no header or side pane. */
    class Binding(val titleBar: android.view.View, val headerBackground: android.view.View?, val sideContent: android.view.View?, val infoContent: android.view.View)

    fun binding(): Binding {
        val root = findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return Binding(root, null, null, root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val cover = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams((96 * density).toInt(), (132 * density).toInt())
        }
        root.addView(cover)
        fun text(size: Float) = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            root.addView(this)
        }
        val name = text(20f)
        val author = text(14f)
        val origin = text(12f)
        val bookUrl = text(12f)
        val intro = text(14f)
        val toc = text(14f).apply { setOnClickListener { openToc() } }
        val buttons = LinearLayout(this)
        root.addView(buttons)
        fun button(label: Int, action: () -> Unit) = Button(this).apply {
            setText(label)
            setOnClickListener { action() }
            buttons.addView(this)
        }
        val shelf = button(R.string.add_to_bookshelf) {
            viewModel.bookData.value?.let { viewModel.addToBookshelf(it, null) }
        }
        button(R.string.start_read) {
            viewModel.bookData.value?.let { book ->
                // The reader opens a book of the shelf.
                viewModel.addToBookshelf(book) { BookOpener.startReading(this, book) }
            }
        }
        button(R.string.change_origin) {
            viewModel.bookData.value?.let { ChangeSourceDialog.show(supportFragmentManager, it) }
        }
        button(R.string.chapter_list) { openToc() }
        setContentView(root)
        viewModel.bookData.observe { book ->
            Glide.with(cover).load(book.getDisplayCover().orEmpty()).c().into(cover)
            name.text = book.name
            author.text = book.author
            origin.text = getString(R.string.origin_line, book.originName)
            bookUrl.text = book.bookUrl
            intro.text = book.getDisplayIntro().orEmpty()
        }
        viewModel.chapterListData.observe { chapters ->
            toc.text = getString(R.string.toc_line, chapters.size, chapters.lastOrNull()?.title.orEmpty())
        }
        viewModel.inBookshelf.observe { shelf.isEnabled = !it }
        viewModel.errorData.observe { toc.text = it }
        viewModel.initData(Book(
            bookUrl = intent.getStringExtra("bookUrl").orEmpty(),
            origin = intent.getStringExtra("origin").orEmpty(),
            originName = intent.getStringExtra("originName").orEmpty(),
            name = intent.getStringExtra("name").orEmpty(),
            author = intent.getStringExtra("author").orEmpty(),
            coverUrl = intent.getStringExtra("coverUrl"),
        ))
    }

    /** Opens the table of contents of the book shown. */
    fun openToc() {
        val book = viewModel.bookData.value ?: return
        startActivity(Intent(this, TocActivity::class.java).apply {
            putExtra("bookUrl", book.bookUrl)
            putExtra("origin", book.origin)
            putExtra("originName", book.originName)
            putExtra("tocUrl", book.tocUrl)
            putExtra("name", book.name)
            putExtra("author", book.author)
        })
    }

    /** The change-source dialog's result: the book now reads from [source]. */
    override fun onSourceChanged(source: BookSource, book: Book, toc: MutableList<Any?>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.changeTo(book, toc as List<io.legado.app.data.entities.BookChapter>)
    }

    companion object {
        /** Compose's class-stability marker; callers read it only to load the class. */
        @JvmField val stability: Int = 0

        /** The same marker under the name other compiled callers read (y). */
        @JvmField val y: Int = 0
    }
}
