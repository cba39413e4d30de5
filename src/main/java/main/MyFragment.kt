package main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.sidesheet.TaskRunnable
import feeds.FeedEntry
import androidx.fragment.app.Fragment
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.ui.autoTask.AutoTaskActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.dict.rule.DictRuleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.widget.CompoundButton
import app.parse.FileUtils
import io.legado.app.ui.about.AboutActivity
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.file.FileManageActivity

/**
 * The "my" page: what the app holds (books on the shelf, book sources), counted again each time the
 * page is shown, the way into the book feed (app.sidesheet.TaskRunnable kind 4), and the rows that
 * open the book sources and the rule lists.
 */
class MyFragment : Fragment(R.layout.fragment_my) {

    private var scope: CoroutineScope? = null

    /** The rows that open the local book import and the cache/export screens. */
    override fun onStart() {
        super.onStart()
        val view = view ?: return
        view.requireViewById<TextView>(R.id.tv_import_local).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), importbook.ImportBookActivity::class.java))
        }
        view.requireViewById<TextView>(R.id.tv_cache_export).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), io.legado.app.ui.book.cache.CacheActivity::class.java))
        }
        view.requireViewById<TextView>(R.id.tv_all_bookmark).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), io.legado.app.ui.book.bookmark.AllBookmarkActivity::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindSettingRows(view)
        view.requireViewById<TextView>(R.id.tv_feed).setOnClickListener { it.post(TaskRunnable(FeedEntry(requireContext()), 4)) }
        // The rows that lead to the book sources and the rule lists.
        mapOf(
            R.id.tv_book_source to BookSourceActivity::class.java,
            R.id.tv_dict_rule to DictRuleActivity::class.java,
            R.id.tv_auto_task to AutoTaskActivity::class.java,
            R.id.tv_replace_rule to io.legado.app.ui.replace.ReplaceRuleActivity::class.java,
            R.id.tv_txt_toc_rule to io.legado.app.ui.book.toc.rule.TxtTocRuleActivity::class.java,
            R.id.tv_rule_sub to io.legado.app.ui.rss.subscription.RuleSubActivity::class.java,
        ).forEach { (id, screen) ->
            view.requireViewById<TextView>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        }
    }

    override fun onResume() {
        super.onResume()
        val view = view ?: return
        view.requireViewById<TextView>(R.id.tv_sources_count).text =
            getString(R.string.my_sources_count, appDb.bookSourceDao.getAll().size)
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).apply {
            launch {
                val books = appDb.bookDao.flowAll().first().size
                this@MyFragment.view?.requireViewById<TextView>(R.id.tv_books_count)?.text =
                    getString(R.string.my_books_count, books)
            }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        scope = null
        super.onDestroyView()
    }

    /**
     * Settings, theme, read records, file manager and about open their screens; the web and MCP
     * service switches set the preferences (webService, mcpService) that start those services.
     */
    private fun bindSettingRows(view: View) {
        fun row(id: Int, screen: Class<*>, page: String? = null) = view.requireViewById<TextView>(id).setOnClickListener {
            startActivity(Intent(requireContext(), screen).putExtra("configTag", page))
        }
        row(R.id.tv_setting, ConfigActivity::class.java, ConfigActivity.OTHER)
        row(R.id.tv_theme_setting, ConfigActivity::class.java, ConfigActivity.THEME)
        row(R.id.tv_read_record, ReadRecordActivity::class.java)
        row(R.id.tv_file_manage, FileManageActivity::class.java)
        row(R.id.tv_about, AboutActivity::class.java)
        for ((id, key) in listOf(R.id.sw_web_service to "webService", R.id.sw_mcp_service to "mcpService")) {
            view.requireViewById<CompoundButton>(id).apply {
                isChecked = FileUtils.getPrefBoolean(requireContext(), key, false)
                setOnCheckedChangeListener { _, on -> FileUtils.putPrefBoolean(requireContext(), key, on) }
            }
        }
    }
}
