package io.legado.app.ui.rss.source.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.replace.ReplaceRuleAdapter
import app.ui.binding.RecyclerViewBinding
import base.BaseActivity
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The RSS source manager, from the RSS page: a row per source (switch; menu: delete). */
class RssSourceActivity : BaseActivity() {

    /** Where the URLs typed into an import are kept (app/callbacks/ActionHandler reads it). */
    @JvmField val historyKey = "rssSourceRecordKey"

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var initMarker: Int = 0
    }

    override val binding: RecyclerViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerViewBinding.inflate(layoutInflater) }

    val items: MutableList<RssSource> = ArrayList()

    /** The running search (app/bridge/DispatchHolder), cancelled when a newer one starts. */
    var searchJob: kotlinx.coroutines.Job? = null

    val adapter = object : RecyclerView.Adapter<BindingViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
            return BindingViewHolder(ViewHolder { row })
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val source = items[position]
            ReplaceRuleAdapter.bindRuleRow(holder, source.sourceName.ifEmpty { source.sourceUrl }, source.enabled, { checked ->
                source.enabled = checked as Boolean
                lifecycleScope.launch { withContext(Dispatchers.IO) { appDb.rssSourceDao.update(source) } }
            }, {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { appDb.rssSourceDao.delete(source) }
                    refreshList()
                }
            }, listOf("del"))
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
            items.clear()
            items.addAll(sources)
            adapter.notifyDataSetChanged()
        }
    }
}
