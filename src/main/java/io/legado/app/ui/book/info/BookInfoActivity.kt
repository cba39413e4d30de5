package io.legado.app.ui.book.info

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback.ChannelLambda
import app.changesource.ChangeSourceDialog
import app.changesource.SourceChangeListener
import app.config.AppConfig
import app.dispatch2.AwaitDeferredCoroutine
import bookfile.FileEntry
import books.BookExtensions
import com.bumptech.glide.Glide
import com.moread.reader.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.feed.BookOpener
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.toc.TocActivity
import kotlin.jvm.internal.Ref

/**
 * The book details screen: the cover, name, author, source, intro and chapter count of the book
 * given by the extras bookUrl, name, author, coverUrl and origin (its source; a shelf book brings
 * its own), loaded from its source. Its buttons put the book on the shelf, read it (a book whose page offers
 * files: the file picked), change its source and open its table of contents; its menu edits the book and
 * deletes it from the shelf.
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
                val files = book.downloadUrls.orEmpty().map { FileEntry(Uri.decode(it.substringAfterLast('/')), it) }
                // A file picked is opened (app.callback.ChannelLambda 6) and the local book it gives read.
                val read: (Any?) -> Unit = { BookOpener.startReading(this, it as Book) }
                if (files.isNotEmpty()) AlertDialog.Builder(this).setItems(files.map { it.name }.toTypedArray()) { dialog, which ->
                    ChannelLambda(this, read).invoke(dialog, files[which], which)
                }.show()
                // The reader opens a book of the shelf.
                else viewModel.addToBookshelf(book) { BookOpener.startReading(this, book) }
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_info, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val book = viewModel.bookData.value ?: return false
        when (item.itemId) {
            // The edit screen edits the shelf's copy; its save shows the book again (onActivityResult).
            R.id.menu_edit -> viewModel.addToBookshelf(book) {
                startActivityForResult(Intent(this, BookInfoEditActivity::class.java).putExtra("bookUrl", book.bookUrl), 1)
            }
            R.id.menu_delete -> {
                // A local book's file can go too; the OK is app.dispatch2.AwaitDeferredCoroutine 28.
                val checkBox = Ref.ObjectRef<CheckBox>()
                if (BookExtensions.isLocal(book)) checkBox.element = CheckBox(this).apply {
                    setText(R.string.delete_book_file)
                    isChecked = AppConfig.deleteBookOriginal
                }
                AlertDialog.Builder(this).setTitle(R.string.draw).setMessage(R.string.sure_del).setView(checkBox.element)
                    .setPositiveButton(android.R.string.ok) { _, _ -> AwaitDeferredCoroutine(28, checkBox, this).invoke(null) }
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) viewModel.upBook()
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
