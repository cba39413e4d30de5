/*
 * Lists the rule subscriptions and keeps the list current. Once the activity is created, the
 * recycler gets its layout and adapter, and a flow on the "ruleSubs" table calls refreshList. It
 * does so first at once and again after each change. refreshList reads every subscription off the
 * main thread and swaps in the adapter's rows. The options menu adds an add item, and picking it
 * shows a dialog given a new RuleSub().
 */
package io.legado.app.ui.rss.subscription

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.rules.subscription.RuleSubAdapter
import app.ui.binding.RecyclerViewBinding
import base.BaseActivity
import com.moread.reader.R
import app.dispatch2.AwaitDeferredCoroutine
import io.legado.app.data.appDb
import io.legado.app.data.entities.RuleSub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The rule subscriptions: a row per subscription (RuleSubAdapter); "add" opens the options of a new one. */
class RuleSubActivity : BaseActivity() {

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    val adapter = RuleSubAdapter(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The rows follow the table: shown now and again after each change (a delete from a row's menu too).
        lifecycleScope.launch { appDb.invalidationTracker.createFlow("ruleSubs").collect { refreshList() } }
    }

    /**
     * Each call reads on the IO dispatcher, then clears and refills the rows together on the main
     * thread. Overlapping calls each replace the whole list, so the last read to finish is what
     * shows.
     */
    fun refreshList() {
        lifecycleScope.launch {
            val subs = withContext(Dispatchers.IO) { appDb.ruleSubDao.getAll() }
            adapter.items.clear()
            adapter.items.addAll(subs)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.menu_add, 0, R.string.add)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            DialogHelper.show(this, R.string.rule_subscription, null, AwaitDeferredCoroutine(19, this, RuleSub()))
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
