/*
 * Shows the books in the app's book table as a three-column grid, with a bold header giving the
 * count and a centred panel for when the shelf is empty. onCreateView builds all the views in code
 * and then calls observe, which collects the DAO's book flow for as long as the view lives. Each
 * new list either hides the grid and shows the empty panel, or shows the grid with a new adapter.
 * Taps go to openBook. Long presses go to showBookMenu, which leads to openBookInfo or
 * confirmDelete. Deleting never touches the grid directly; the screen changes only when observe
 * receives a new list.
 */
package io.legado.app.feed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.launch
import util.dpToPx

/**
 * 书架 Fragment —— 复用阅读 App 自带的书籍 DAO（appDb.bookDao）。
 *  点开书 → ReadBookActivity；长按 → 书籍菜单（详情 / 删除）。
 */
class ShelfFragment : Fragment() {

    /**
     * Header label; observe rewrites its text with the current book count each time the flow
     * emits.
     */
    private lateinit var summary: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(FeedColors.BG)
        summary = TextView(context).apply {
            text = "书架"
            setTextColor(FeedColors.TEXT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            typeface = Typeface.DEFAULT_BOLD
            setPadding(dpToPx(16f).toInt(), dpToPx(14f).toInt(), dpToPx(16f).toInt(), dpToPx(6f).toInt())
        }
        addView(summary)

        // Three columns per row; clipToPadding is false so items scroll through the padding
        // instead of being cut off at it.
        list = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            setBackgroundColor(FeedColors.BG)
            clipToPadding = false
            setPadding(dpToPx(8f).toInt(), dpToPx(4f).toInt(), dpToPx(8f).toInt(), dpToPx(12f).toInt())
        }
        // Width -1 matches the parent, and height 0 with weight 1 gives the grid all the height
        // left under the header. The empty panel gets the same params, and observe keeps exactly
        // one of the two visible, so the visible one fills the space.
        addView(
            list,
            LinearLayout.LayoutParams(-1, 0, 1f)
        )

        empty = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(
                TextView(context).apply {
                    text = "书架是空的"
                    setTextColor(FeedColors.TEXT)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                }
            )
            addView(
                TextView(context).apply {
                    text = "去「推荐」里找一本，点开就会自动加入书架"
                    setTextColor(FeedColors.SUB)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gravity = Gravity.CENTER
                    setPadding(dpToPx(32f).toInt(), dpToPx(10f).toInt(), dpToPx(32f).toInt(), 0)
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                }
            )
            // Hidden at first; only observe shows it, when the collected list is empty.
            visibility = View.GONE
        }
        addView(
            empty,
            LinearLayout.LayoutParams(-1, 0, 1f)
        )

        // Must run after list and empty are assigned, because the collector reads both lateinit
        // fields.
        observe()
    }

    @SuppressLint("SetTextI18n")
    private fun observe() {
        // Runs in the view lifecycle's scope, so collection stops when the view is destroyed and
        // never writes to views from an old onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            appDb.bookDao.flowAll().collect { all ->
                val books = ArrayList(all)
                // For example, five books give "书架 · 5 本".
                summary.text = "书架 · ${books.size} 本"
                if (books.isEmpty()) {
                    list.visibility = View.GONE
                    empty.visibility = View.VISIBLE
                } else {
                    list.visibility = View.VISIBLE
                    empty.visibility = View.GONE
                    // A fresh adapter is built on every emission, with its tap and long-press
                    // callbacks routed back into this fragment.
                    list.adapter = ShelfAdapter(
                        books,
                        { book -> openBook(book) },
                        { book, view -> showBookMenu(book, view) },
                    )
                }
            }
        }
    }

    private fun openBook(book: Book) {
        // The reader (an image book's the manga reader) is opened with only bookUrl.
        startActivity(
            Intent(requireContext(), if (book.isType(io.legado.app.ui.book.manga.ReadMangaActivity.IMAGE_TYPE)) io.legado.app.ui.book.manga.ReadMangaActivity::class.java else ReadBookActivity::class.java)
                .putExtra("bookUrl", book.bookUrl)
        )
    }

    private fun showBookMenu(book: Book, anchor: View) {
        PopupMenu(requireContext(), anchor).apply {
            // Item ids 1 and 2 are what the click listener switches on; the order arguments 0 and
            // 1 put details above delete.
            menu.add(0, 1, 0, "书籍详情（换源 / 分组 / 编辑）")
            menu.add(0, 2, 1, "从书架删除")
            setOnMenuItemClickListener { mi ->
                when (mi.itemId) {
                    1 -> openBookInfo(book)
                    2 -> confirmDelete(book)
                }
                // Returns true for every item, so each click counts as handled.
                true
            }
            show()
        }
    }

    private fun openBookInfo(book: Book) {
        // Passes name, author, bookUrl and coverUrl as extras for the detail screen.
        startActivity(
            Intent(requireContext(), BookInfoActivity::class.java)
                .putExtra("name", book.name)
                .putExtra("author", book.author)
                .putExtra("bookUrl", book.bookUrl)
                .putExtra("coverUrl", book.coverUrl)
        )
    }

    /**
     * Nothing is deleted unless the positive button is pressed; the negative button has no
     * listener and only dismisses the dialog.
     */
    private fun confirmDelete(book: Book) {
        AlertDialog.Builder(requireContext())
            .setTitle("从书架删除")
            .setMessage("《${book.name}》将连同阅读进度一起删除，确定吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                lifecycleScope.launch {
                    // Runs in the fragment's scope rather than the view's. Once the row is gone,
                    // the shelf updates only through observe's collector.
                    appDb.bookDao.delete(book)
                }
            }
            .show()
    }

    /**
     * Assigned in onCreateView; observe and its collector depend on both.
     */
    private lateinit var list: RecyclerView
    private lateinit var empty: LinearLayout
}
