package io.legado.app.ui.replace

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.replace.ReplaceRuleAdapter
import app.ui.binding.RecyclerViewBinding
import base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The replace-rule manager: a row per rule in its order (switch; menu: to the top, to the bottom,
 * delete), the rows' changes handed on by ActionLambda kinds 17 and 18.
 */
class ReplaceRuleActivity : BaseActivity(), ReplaceRuleAdapter.CallBack {

    /** Where the URLs typed into an import are kept (app/callbacks/ActionHandler reads it). */
    @JvmField val historyKey = "replaceRuleRecordKey"

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
    }

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    val adapter = ReplaceRuleAdapter(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        refreshList()
    }

    fun refreshList() {
        lifecycleScope.launch { adapter.setItems(withContext(Dispatchers.IO) { appDb.replaceRuleDao.getAll() }) }
    }

    override fun update(vararg rules: ReplaceRule) {
        lifecycleScope.launch { withContext(Dispatchers.IO) { appDb.replaceRuleDao.update(*rules) } }
    }

    override fun onMenuAction(rule: ReplaceRule, action: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val orders = adapter.items.map { it.order }
                when (action) {
                    "top" -> appDb.replaceRuleDao.update(rule.copy(order = (orders.minOrNull() ?: 0) - 1))
                    "bottom" -> appDb.replaceRuleDao.update(rule.copy(order = (orders.maxOrNull() ?: 0) + 1))
                    "del" -> appDb.replaceRuleDao.delete(rule)
                }
            }
            refreshList()
        }
    }
}
