/*
 * Shows the highlight rules in a drag-enabled list that reloads from the database whenever the
 * highlightRules table changes. A menu action opens the rule edit dialog. New rules reach the
 * table through addRules, which inserts them inside the view model's execute block. The table
 * change then refreshes the list through the flow started on creation. Destroying the activity
 * refreshes BookSessionState after the base cleanup has run.
 */
package io.legado.app.ui.highlight

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.autotask.BookSessionState
import app.elrovik.ItemTouchCallback
import base.BaseActivity
import app.highlight.HighlightRuleAdapter
import app.highlight.HighlightRuleViewModel
import app.ui.highlight.HighlightRuleEditDialog
import app.parse.ActivityStarterKt
import app.parse.ViewUtils
import app.recycler.RecyclerViewUtils
import app.ui.binding.RecyclerViewBinding
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.HighlightRule
import kotlinx.coroutines.launch

/**
 * 划线规则管理 Activity。
 * 列表 + 编辑 Dialog。
 */
class HighlightRuleActivity : BaseActivity(
    31,
) {

    /**
     * Created on first access and then reused for the life of the activity.
     */
    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    private val viewModel: HighlightRuleViewModel by viewModels()

    private val adapter by lazy {
        HighlightRuleAdapter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        ViewUtils.configure(binding.recyclerView, false)
        // Drag is switched on before the callback is attached with the adapter. The last attach
        // argument is null, so this list gets no extra callback.
        val itemTouchCallback = ItemTouchCallback(adapter)
        itemTouchCallback.dragEnabled = true
        RecyclerViewUtils.attach(binding.recyclerView, adapter, itemTouchCallback, null)
        // Loads the rules on creation and again after each change to the table, in lifecycleScope, so the
        // load is cancelled if the activity is destroyed first.
        lifecycleScope.launch { appDb.invalidationTracker.createFlow("highlightRules").collect { adapter.setItems(viewModel.loadRules()) } }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.highlight_rule, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_highlight_rule -> {
                ActivityStarterKt.show(this, HighlightRuleEditDialog.style(""))
            }
        }

        // Every item, handled or not, still goes to the base class, and its result is returned.
        return super.onCompatOptionsItemSelected(item)
    }

    /**
     * Inserts all given rules in one DAO call inside the view model's execute block. The adapter
     * is not touched here; the list updates through the table-change flow collected in
     * onActivityCreated.
     */
    fun addRules(vararg rules: HighlightRule) {
        viewModel.execute {
            appDb.highlightRuleDao.insert(*rules)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base destroy logic, so the refresh happens each time this screen is
        // destroyed.
        BookSessionState.refresh()
    }



}
