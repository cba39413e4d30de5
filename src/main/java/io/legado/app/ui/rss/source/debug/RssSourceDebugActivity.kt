package io.legado.app.ui.rss.source.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.rss.debug.RssSourceDebugAction
import app.rss.debug.RssSourceDebugAdapter
import app.rss.debug.RssSourceDebugViewModel
import app.rss.debug.RssSourceDebugViewProvider
import app.ui.binding.SourceDebugBinding
import io.legado.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The RSS source debug screen (intent extra "key": the source's URL): runs a debug fetch of the
 * source when it opens and lists its steps as they come, the spinner turning until it ends.
 */
class RssSourceDebugActivity : AppCompatActivity() {
    @JvmField
    val adapterDelegate: Lazy<Any?> = lazy { RssSourceDebugAction(this, 0).invoke() }
    val binding by lazy { RssSourceDebugViewProvider(this, 0).invoke() as SourceDebugBinding }
    val viewModel by lazy {
        (RssSourceDebugViewProvider(this, 1).invoke() as ViewModelProvider.Factory).create(RssSourceDebugViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.helpView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapterDelegate.value as RssSourceDebugAdapter
        viewModel.callback = { state: Any?, message: Any? ->
            lifecycleScope.launch { showDebugMessage(message as String, state as Int) }
            Unit
        }
        lifecycleScope.launch {
            viewModel.source = withContext(Dispatchers.IO) { appDb.rssSourceDao.getByUrl(intent.getStringExtra("key").orEmpty()) }
            RssSourceDebugAction(this@RssSourceDebugActivity, 1).invoke()
        }
    }

    /** Adds a line of the debug run; an error (-1) or the end (1000) stops the spinner. */
    fun showDebugMessage(message: String, state: Int) {
        (adapterDelegate.value as RssSourceDebugAdapter).addItem(message)
        if (state == -1 || state == 1000) binding.loadingView.hide()
    }

    override fun onDestroy() {
        viewModel.reset()
        super.onDestroy()
    }
}
