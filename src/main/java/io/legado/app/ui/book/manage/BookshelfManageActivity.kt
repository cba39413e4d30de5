// The bookshelf manager screen, its view model and its check-box list adapter.
package io.legado.app.ui.book.manage

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GroupDialog
import app.dialog.AlertBuilder
import app.dialog.CoroutineUtils
import app.dialog.DialogHelper
import app.ui.binding.LinearRecyclerBinding
import app.ui.dispatch.LambdaDispatcher
import books.BookExtensions
import com.moread.reader.R
import base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import kotlinx.coroutines.launch

/**
 * The bookshelf manager: lists the shelf's books with a check box each; the checked books are the
 * selection that its menu works on: delete them (LambdaDispatcher kind 6 asks, for a local book also
 * whether to delete its file) or move them to a group picked in the group dialog.
 */
class BookshelfManageActivity : BaseActivity() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val recyclerView = RecyclerView(this)
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        LinearRecyclerBinding(root, recyclerView)
    }

    /** Owns the screen's background work (deleting books). */
    val viewModel by lazy { BookshelfManageViewModel() }

    val adapter by lazy { BookshelfManageAdapter() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The list follows the books table, so deleted books leave it.
        lifecycleScope.launch { appDb.bookDao.flowAll().collect { adapter.setItems(it) } }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bookshelf_manage, menu)
        return true
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        val selection = adapter.selection
        if (selection.isEmpty()) return true
        when (item.itemId) {
            R.id.menu_del_selection -> {
                // The alert offers to delete the file when a local book is among the selection.
                val book = selection.firstOrNull { BookExtensions.isLocal(it) } ?: selection.first()
                DialogHelper.alert(this, R.string.delete, null) { alert ->
                    (alert as AlertBuilder).setMessage(getString(R.string.sure_del_any, selection.joinToString { it.name }))
                    LambdaDispatcher(6, book, this).invoke(alert)
                }
            }
            R.id.menu_move_to_group -> GroupDialog().show(supportFragmentManager, "groupSelect")
        }
        return true
    }

    /** Moves the selected books into the group [groupId] (their only group afterwards). */
    fun moveSelection(groupId: Long) {
        val books = adapter.selection
        CoroutineUtils.execute(viewModel, null, null, { viewModel.moveToGroup(books, groupId) }, 31)
    }
}

/** The bookshelf manager's background-work owner. */
class BookshelfManageViewModel {
    fun moveToGroup(books: List<Book>, groupId: Long) {
        books.forEach { it.group = groupId }
        appDb.bookDao.update(*books.toTypedArray())
    }
}

/** The shelf's books as check-box rows; [selection] is the checked ones in list order. */
class BookshelfManageAdapter : RecyclerView.Adapter<BookshelfManageAdapter.Holder>() {
    private val books = ArrayList<Book>()
    private val checked = HashSet<String>()

    val selection: List<Book>
        get() = books.filter { it.bookUrl in checked }

    fun setItems(items: List<Book>) {
        books.clear()
        books.addAll(items)
        // Books that are gone drop out of the selection.
        checked.retainAll(items.map { it.bookUrl }.toSet())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = books[position]
        val row = holder.itemView as CheckBox
        row.setOnCheckedChangeListener(null)
        row.text = book.name
        row.isChecked = book.bookUrl in checked
        row.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checked.add(book.bookUrl) else checked.remove(book.bookUrl)
        }
    }

    override fun getItemCount() = books.size

    class Holder(view: CheckBox) : RecyclerView.ViewHolder(view)
}
