package io.legado.app.ui.dict.rule

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.CallbackDispatcher
import app.ui.binding.RecyclerViewBinding
import app.utils.toastOnUi
import base.BaseActivity
import com.moread.reader.R
import contract.DocumentPickContract
import dictrule.DictRuleDialog
import files.FileBody
import files.FilePickerParams
import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dictionary-rule manager: its list of rules (switch, edit, delete) and the ticked ones, which
 * the export writes out as JSON (app/callback2/CallbackDispatcher 2) into a folder picked; a new rule and an edit
 * open [DictRuleDialog].
 */
class DictRuleActivity : BaseActivity() {

    /** Where the URLs typed into an import are kept (app/callbacks/ActionHandler reads it). */
    @JvmField val historyKey = "dictRuleUrls"

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var classInit: Int = 0
    }

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    val adapter = DictRuleAdapter(this)

    /** The file that the export being picked for saves, until its folder comes back. */
    private var pendingExport: FileBody? = null

    private val exportLauncher = registerForActivityResult(DocumentPickContract()) { folder ->
        val export = pendingExport
        pendingExport = null
        if (folder != null && export != null) {
            val message = runCatching { export.writeInto(this, folder) }.getOrElse { e -> e.localizedMessage ?: e.toString() }
            toastOnUi(message)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        refreshList()
    }

    fun refreshList() {
        lifecycleScope.launch { adapter.setItems(withContext(Dispatchers.IO) { appDb.dictRuleDao.getAll() }) }
    }

    fun update(rule: DictRule) {
        lifecycleScope.launch { withContext(Dispatchers.IO) { appDb.dictRuleDao.update(rule) } }
    }

    fun edit(rule: DictRule) {
        DictRuleDialog().apply { setRule(rule) }.b0(supportFragmentManager, "dictRule")
    }

    fun delete(rule: DictRule) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.dictRuleDao.delete(rule) }
            refreshList()
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.menu_add, 0, R.string.add)
        menu.add(0, R.id.menu_export_selection, 0, R.string.export)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            DictRuleDialog().apply { setRule(DictRule(sortNumber = adapter.items.size)) }.b0(supportFragmentManager, "dictRule")
        } else if (item.itemId == R.id.menu_export_selection) {
            @Suppress("UNCHECKED_CAST")
            val setup = CallbackDispatcher(this, 2) as FilePickerParams.() -> Unit
            pendingExport = FilePickerParams().apply(setup).body
            exportLauncher.launch(setup)
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
