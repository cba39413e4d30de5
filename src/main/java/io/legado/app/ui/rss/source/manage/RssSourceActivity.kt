package io.legado.app.ui.rss.source.manage

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.rss.RssSourceAdapter
import app.ui.binding.RecyclerViewBinding
import base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The RSS source manager, from the RSS page: a row per source (switch; menu: delete; app/rss/RssSourceAdapter). */
class RssSourceActivity : BaseActivity(), RssSourceAdapter.CallBack {

    /** Where the URLs typed into an import are kept (app/callbacks/ActionHandler reads it). */
    @JvmField val historyKey = "rssSourceRecordKey"

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
    }

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    val adapter = RssSourceAdapter(this)

    /** The running search (app/bridge/DispatchHolder), cancelled when a newer one starts. */
    var searchJob: kotlinx.coroutines.Job? = null

    override fun update(vararg source: RssSource) {
        lifecycleScope.launch { withContext(Dispatchers.IO) { appDb.rssSourceDao.update(*source) } }
    }

    override fun del(source: RssSource) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.rssSourceDao.delete(source) }
            refreshList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        refreshList()
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshList() {
        lifecycleScope.launch {
            val sources = withContext(Dispatchers.IO) { appDb.rssSourceDao.getAll() as List<RssSource> }
            adapter.items.clear()
            adapter.items.addAll(sources)
            adapter.notifyDataSetChanged()
        }
    }
}
