/*
 * Lists the stored book sources and applies row-menu and select-bar actions to them, each doing
 * its database work on the IO dispatcher inside lifecycleScope and then calling refreshList to
 * reload the list on the main thread. refreshList runs on every resume, so sources changed in the
 * editor show on return. groupFilter is set from the group submenu and narrows what refreshList
 * shows. Imports from a picked file, a scanned code or a typed URL all end in
 * BookSourceInputDialog, and group edits invalidate the options menu so its group submenu is
 * rebuilt.
 */
package io.legado.app.ui.book.source.manage

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.actionmenu.SelectActionCallback
import app.parse.ActivityStarterKt
import app.parse.AppSettings
import app.callbacks.ActionHandler
import app.source.manage.BookListHolder
import app.source.manage.ReadAndDeleteTask
import app.ui.binding.EditTextDialogBinding
import app.ui.factory.BookSourceInputDialog
import base.BaseActivity
import com.moread.reader.R
import contract.DocumentPickContract
import io.legado.app.ui.qrcode.QrCodeActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.widget.SelectActionBar
import io.legado.app.ui.widget.text.AutoCompleteTextView
import app.explore.BookSourceCoroutine
import app.source.SourceRunnable
import io.legado.app.help.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The book-source list: each source with its switch and menu (to top, to bottom, edit, disable,
 * delete), a group filter, import from a file or a URL (with the URLs typed before), and the select
 * bar for acting on the ticked sources.
 */
open class BookSourceActivity : BaseActivity(), SelectActionCallback {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
    }

    val viewModel: BookSourceViewModel = BookSourceViewModel()

    /** Where the URLs typed into the import are kept. */
    @JvmField val historyKey = "bookSourceRecordKey"

    /**
     * The layout is inflated with no parent, and the binding's root is that view, so views are
     * found by id from binding.root rather than through generated fields.
     */
    override val binding: ViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val root = LayoutInflater.from(this).inflate(R.layout.activity_book_source, null)
        ViewBinding { root }
    }

    /**
     * Built on first use, which is the recycler setup in onActivityCreated, and handed this
     * activity.
     */
    val adapter by lazy { BookListHolder(this) }

    val selectActionBar: SelectActionBar get() = binding.root.requireViewById(R.id.select_action_bar)

    /** The group shown, or null for all. */
    var groupFilter: String? = null

    /**
     * Registered in a property initializer, so the registration happens during construction,
     * before the activity starts. A cancelled pick gives a null uri and nothing happens.
     */
    private val importDoc = registerForActivityResult(DocumentPickContract()) { uri ->
        uri ?: return@registerForActivityResult
        ActivityStarterKt.show(this, BookSourceInputDialog(uri.toString(), false))
    }

    // A scanned QR code (a source URL or JSON) opens the same import as a picked file.
    private val importQr = registerForActivityResult(QrCodeActivity.Contract()) { text ->
        text ?: return@registerForActivityResult
        ActivityStarterKt.show(this, BookSourceInputDialog(text, false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.root.requireViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The bar's callbacks come back to onCancel, onSelectAll and onCheckedChange below.
        selectActionBar.callBack = this
        selectActionBar.inflateMenu(R.menu.source_sel)
        // Every menu click is routed to onSelectionAction, which reports it as handled.
        selectActionBar.menuItemClickListener = MenuItem.OnMenuItemClickListener { onSelectionAction(it.itemId) }
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun refreshList() {
        lifecycleScope.launch {
            // The full list is read off the main thread; the filtering below runs back on the main
            // thread.
            val parts = withContext(Dispatchers.IO) { appDb.bookSourceDao.getAllPart() }
            // groupFilter is copied once so every part in this pass is tested against the same
            // value. A part is kept only if dealGroups of its own group text contains that group.
            val group = groupFilter
            adapter.setItems(if (group == null) parts else parts.filter { appDb.bookSourceDao.dealGroups(listOf(it.bookSourceGroup)).contains(group) })
        }
    }

    fun upCountView() {
        // Shows how many rows are ticked out of all rows shown.
        selectActionBar.upCountView(adapter.selection.size, adapter.items.size)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_source, menu)
        // The group names are read from every stored source each time the menu is built.
        val groups = appDb.bookSourceDao.dealGroups(appDb.bookSourceDao.getAll().map { it.bookSourceGroup })
        menu.findItem(R.id.menu_group)?.subMenu?.let { sub ->
            sub.add(R.id.menu_group, 0, 0, R.string.all_group)
            groups.forEachIndexed { index, group -> sub.add(R.id.menu_group, index + 1, index + 1, group) }
        }
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.groupId == R.id.menu_group -> {
                groupFilter = if (item.itemId == 0) null else item.title.toString()
                refreshList()
            }
            item.itemId == R.id.menu_add_book_source -> startActivity(Intent(this, BookSourceEditActivity::class.java))
            // The picker is limited to txt and json files.
            item.itemId == R.id.menu_import_local -> importDoc.launch {
                mode = 1
                allowExtensions = arrayOf("txt", "json")
            }
            item.itemId == R.id.menu_import_onLine -> showImportDialog()
            item.itemId == R.id.menu_import_qr -> importQr.launch(null)
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /** Asks for the URL to import from, offering the ones typed before; a new one is kept first. */
    private fun showImportDialog() {
        val settings = AppSettings()
        // History is one comma-joined string under historyKey; blank entries are dropped, and a
        // missing setting gives an empty list.
        val history = settings.getString(historyKey)?.split(",")?.filter { it.isNotBlank() }?.toCollection(ArrayList()) ?: ArrayList()
        val editBinding = EditTextDialogBinding.inflate(layoutInflater)
        val edit = editBinding.editView as AutoCompleteTextView
        edit.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, history))
        AlertDialog.Builder(this)
            .setTitle(R.string.import_on_line)
            .setView(editBinding.root)
            .setNegativeButton(android.R.string.cancel, null)
            // ActionHandler 9 keeps a new valid URL first in the history, then opens the import.
            .setPositiveButton(android.R.string.ok) { dialog, _ -> ActionHandler(editBinding, history, settings, this, 9).invoke(dialog) }
            .show()
    }

    /** A row menu's choice for the source. */
    fun onMenuAction(part: BookSourcePart, key: String) {
        when (key) {
            "topSource" -> lifecycleScope.launch {
                // sourceTask's block runs on the IO dispatcher, and the list reloads only after it
                // returns.
                withContext(Dispatchers.IO, sourceTask(part, 1))
                refreshList()
            }
            "bottomSource" -> lifecycleScope.launch {
                // The source gets one past the largest order value: with a current maximum of 7 it
                // is set to 8.
                withContext(Dispatchers.IO) { appDb.bookSourceDao.upOrder(part.bookSourceUrl, appDb.bookSourceDao.getMaxOrder() + 1) }
                refreshList()
            }
            "editSource" -> startActivity(Intent(this, BookSourceEditActivity::class.java).putExtra("sourceUrl", part.bookSourceUrl))
            "disableSource" -> setEnabled(listOf(part), false)
            "deleteSource" -> AlertDialog.Builder(this)
                .setMessage(getString(R.string.sure_del) + "\n" + part.bookSourceName)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    lifecycleScope.launch {
                        // Deletion runs only from the confirm button; cancel leaves the source
                        // alone.
                        withContext(Dispatchers.IO, sourceTask(part, 0))
                        refreshList()
                    }
                }
                .show()
        }
    }

    private fun onSelectionAction(itemId: Int): Boolean {
        // The ticked sources are taken at the moment of the tap.
        val selected = adapter.selectedItems
        when (itemId) {
            R.id.menu_enable_selection -> setEnabled(selected, true)
            R.id.menu_disable_selection -> setEnabled(selected, false)
            R.id.menu_del_selection -> delete(selected)
            // Both group items share editGroup; the add flag is true only for menu_add_group.
            R.id.menu_add_group, R.id.menu_remove_group -> editGroup(selected, itemId == R.id.menu_add_group)
        }
        return true
    }

    /** Asks for a group name, then adds it to (or removes it from) the group text of each source. */
    private fun editGroup(parts: List<BookSourcePart>, add: Boolean) {
        val editBinding = EditTextDialogBinding.inflate(layoutInflater)
        val edit = editBinding.editView as AutoCompleteTextView
        AlertDialog.Builder(this)
            .setTitle(if (add) R.string.add_to_group else R.string.remove_group)
            .setView(editBinding.root)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = edit.text?.toString()?.trim().orEmpty()
                // An empty or all-blank name closes the dialog with no change.
                if (name.isEmpty()) return@setPositiveButton
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // Each full source is loaded by its url; a url with no stored source is
                        // skipped by mapNotNull.
                        parts.mapNotNull { appDb.bookSourceDao.getBookSource(it.bookSourceUrl) }.forEach { source ->
                            val groups = appDb.bookSourceDao.dealGroups(listOf(source.bookSourceGroup)).toMutableList()
                            // remove takes out one matching entry, and distinct below drops a
                            // duplicate left by adding a name that is already there.
                            if (add) groups.add(name) else groups.remove(name)
                            // If dealGroups gives [A, B] and B is removed, the group text becomes
                            // "A"; removing the last name stores null, not an empty string.
                            source.bookSourceGroup = groups.distinct().joinToString(",").ifEmpty { null }
                            appDb.bookSourceDao.insert(source)
                        }
                    }
                    // Rebuilding the menu makes the group submenu show names added or removed
                    // here.
                    invalidateOptionsMenu()
                    refreshList()
                }
            }
            .show()
    }

    private fun setEnabled(parts: List<BookSourcePart>, enabled: Boolean) {
        lifecycleScope.launch {
            // The enabled flag and the parts are passed to the task, which runs on the IO
            // dispatcher before the list reloads.
            withContext(Dispatchers.IO) { ReadAndDeleteTask(enabled, parts, null, 0).invoke(this) }
            refreshList()
        }
    }

    /** The source maintenance's work on one source (BookSourceCoroutine: 0 delete with its caches, 1 to top). */
    @Suppress("UNCHECKED_CAST")
    private fun sourceTask(part: BookSourcePart, mode: Int) =
        BookSourceCoroutine(part, null, mode) as suspend CoroutineScope.() -> Any?

    /** Deletes the sources with their caches and variables, in one transaction. */
    private fun delete(parts: List<BookSourcePart>) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // SourceRunnable kind 2 is given the parts and run through appDb.n.
                appDb.n(SourceRunnable(2, parts))
                // The in-memory source variables are cleared after the database work, still on the
                // IO dispatcher.
                CacheManager.clearSourceVariablesMemory()
            }
            refreshList()
        }
    }

    /**
     * Cancelling the select bar reverts the selection.
     */
    override fun onCancel() = adapter.revertSelection()

    override fun onSelectAll() = adapter.selectAll()

    override fun onCheckedChange(checked: Boolean) {
        // Ticking the bar's box selects every row; unticking reverts the selection, as cancel
        // does.
        if (checked) adapter.selectAll() else adapter.revertSelection()
    }
}
