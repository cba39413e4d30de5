// The TXT chapter-rule screen: a row per rule in its order (switch; menu: to the top, to the bottom,
// delete), the rows' changes handed on by ActionLambda kind 28 and its last kind.
package io.legado.app.ui.book.toc.rule

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.toc.TxtTocHolder
import app.ui.binding.RecyclerViewBinding
import base.BaseActivity
import io.legado.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TxtTocRuleActivity : BaseActivity(), filterlist.FilterListPage {

    /** Where the URLs typed into an import are kept (app/callbacks/ActionHandler reads it). */
    @JvmField val historyKey = "tocRuleUrl"
    val viewModel: TxtTocRuleViewModel = TxtTocRuleViewModel()

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    val adapter = TxtTocHolder(this)

    /** The rules shown are those whose name holds it (app/bridge/DispatchHolder kind 9). */
    override var searchKey = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.onRulesUpdated = { rules ->
            lifecycleScope.launch { withContext(Dispatchers.IO) { appDb.txtTocRuleDao.update(*rules.toTypedArray()) } }
        }
        adapter.onMenuAction = { rule, action ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val numbers = adapter.items.map { it.serialNumber }
                    when (action) {
                        "top" -> appDb.txtTocRuleDao.update(rule.copy(serialNumber = (numbers.minOrNull() ?: 0) - 1))
                        "bottom" -> appDb.txtTocRuleDao.update(rule.copy(serialNumber = (numbers.maxOrNull() ?: 0) + 1))
                        "del" -> appDb.txtTocRuleDao.delete(rule)
                    }
                }
                refreshList()
            }
        }
        refreshList()
    }

    override fun refreshList() {
        lifecycleScope.launch { adapter.setItems(withContext(Dispatchers.IO) { appDb.txtTocRuleDao.getAll().filter { it.name.contains(searchKey) } }) }
    }

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
        /** The rule type the file picker lambdas read when they initialise the class. */
        @JvmField
        var typeCode = 0
    }
}
