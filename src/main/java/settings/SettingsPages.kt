/*
 * Builds the settings screen in code as a scrolling column of rows. Each row is tagged with its
 * preference key and shows the stored value beneath its title. PageFragment.refresh rebuilds the
 * whole column from the preferences and from the switches and numbers tables. Switches write their
 * preference as soon as they toggle. Number, text and backup rows instead open a dialog or start
 * work, and the result comes back through refresh or through the row's summary. The number dialog
 * does not write the preference itself: it hands the chosen value to FunctionDispatch with the
 * row's kind, then refreshes so the summary reads the stored value again.
 */
package settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.parse.AppUtils
import io.legado.app.help.storage.Backup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cover.BarHost
import app.cover.CoverRuleConfigDialog
import app.cover.SeekBarChangeListener
import app.lambda2.FunctionDispatch
import app.parse.FileUtils
import app.ui.binding.LoadMoreBinding
import com.moread.reader.R
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.highlight.HighlightRuleActivity

/** The settings screen's pages (ConfigActivity's frame). */
object SettingsPages {

    /** A numeric setting: its key, title, default and largest value, and the FunctionDispatch kind that stores it. */
    private class NumberRow(val key: String, val title: Int, val default: Int, val max: Int, val kind: Int)

    /**
     * Pairs of preference key and title string. Each pair becomes a Switch, which reads as off
     * while its key has never been stored.
     */
    private val switches = listOf("legacyExplore" to R.string.legacy_explore, "eInkMode" to R.string.e_ink_mode,
        "syncBookProgress" to R.string.sync_book_progress)

    /**
     * Rows appear in this order. A row's default is both the summary shown and the seek bar's
     * starting point while nothing is stored, and its max caps the seek bar. For example,
     * threadCount shows 16 until it is set and can go up to 999.
     */
    private val numbers = listOf(
        NumberRow("bitmapCacheSize", R.string.bitmap_cache_size, 50, 1024, 11),
        NumberRow("imageRetainNum", R.string.image_retain_number, 0, 100, 12),
        NumberRow("sourceEditMaxLine", R.string.source_edit_max_line, 99999, 99999, 13),
        NumberRow("preDownloadNum", R.string.pre_download, 10, 9999, 14),
        NumberRow("threadCount", R.string.threads_num, 16, 999, 15),
        NumberRow("webPort", R.string.web_port, 1122, 60000, 16),
        NumberRow("mcpPort", R.string.mcp_port, 1123, 60000, 17),
        NumberRow("barElevation", R.string.bar_elevation, 0, 32, 18),
    )

    /**
     * The settings page: the way to the general page, then switches, numbers (a seek-bar dialog whose value goes to
     * FunctionDispatch's kind for the key), the highlight rules, the cover search rule, the update sources and the WebDAV backup. Each row shows its stored value.
     */
    class PageFragment : Fragment() {
        /**
         * The column that refresh fills. It is assigned in onCreateView, so refresh must not run
         * before the view exists or the lateinit read throws.
         */
        private lateinit var list: LinearLayout

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            return ScrollView(requireContext()).apply { addView(list) }
        }

        /**
         * Rows are built only once the view exists, because refresh reads list.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) = refresh()

        /** Builds the rows again from the stored values. */
        fun refresh() {
            val context = requireContext()
            // Clearing first stops each call from appending a second copy of every row.
            list.removeAllViews()
            addRow("generalConfig", getString(R.string.general_setting), getString(R.string.user_agent) + ", " + getString(R.string.nostr_relays)) {
                startActivity(Intent(context, ConfigActivity::class.java).putExtra("configTag", ConfigActivity.GENERAL))
            }
            for ((key, title) in switches) {
                list.addView(Switch(context).apply {
                    tag = key
                    setPadding(48, 32, 48, 32)
                    text = getString(title)
                    // The checked state is set before the listener is attached, so showing the
                    // stored value does not write it straight back.
                    isChecked = FileUtils.getPrefBoolean(context, key, false)
                    setOnCheckedChangeListener { _, checked ->
                        FileUtils.putPrefBoolean(context, key, checked)
                    }
                })
            }
            for (row in numbers) {
                // getPrefInt takes the default before the key. The default is what the summary
                // shows for a key never stored.
                addRow(row.key, getString(row.title), FileUtils.getPrefInt(context, row.default, row.key).toString()) {
                    numberDialog(row)
                }
            }
            addRow("highlightRules", getString(R.string.highlight_rules), "") {
                startActivity(Intent(context, HighlightRuleActivity::class.java))
            }
            addRow("coverConfig", getString(R.string.cover_config), getString(R.string.default_cover)) {
                startActivity(Intent(context, ConfigActivity::class.java).putExtra("configTag", ConfigActivity.COVER))
            }
            addRow("backgroundConfig", getString(R.string.background_config), "") {
                startActivity(Intent(context, ConfigActivity::class.java).putExtra("configTag", ConfigActivity.BACKGROUND))
            }
            addRow("coverRule", getString(R.string.cover_rule_enable), "") {
                CoverRuleConfigDialog().show(requireActivity().supportFragmentManager, "coverRuleConfig")
            }
            addRow("updateUrls", getString(R.string.update_urls), FileUtils.getPrefString(context, "updateUrls", null).orEmpty()) {
                textDialog("updateUrls", R.string.update_urls)
            }
            addRow("webDavUrl", getString(R.string.web_dav_url), FileUtils.getPrefString(context, "webDavUrl", null).orEmpty()) {
                textDialog("webDavUrl", R.string.web_dav_url)
            }
            backupRow("backup", R.string.backup, R.string.backup_success) { Backup.backupToWebDav(it) }
            backupRow("restore", R.string.restore, R.string.restore_success) { Backup.restoreFromWebDav(it) }
        }

        private fun addRow(key: String, title: String, summary: String, onClick: () -> Unit) {
            list.addView(LinearLayout(requireContext()).apply {
                tag = key
                orientation = LinearLayout.VERTICAL
                setPadding(48, 32, 48, 32)
                addView(TextView(context).apply { text = title; textSize = 16f })
                addView(TextView(context).apply { text = summary })
                setOnClickListener { onClick() }
            })
        }

        /** A row that runs a backup or restore off the main thread; its summary shows the progress, then the result (also as a toast). */
        private fun backupRow(key: String, title: Int, done: Int, work: (Context) -> String) = addRow(key, getString(title), "") {
            // The summary is child 1 of the row that addRow built, with the title at 0. The row is
            // found by its tag, so keys must differ across rows; if two rows shared a key, the
            // first match would be updated.
            val summary = (list.findViewWithTag<ViewGroup>(key)).getChildAt(1) as TextView
            // The work gets the application context rather than the fragment's, so it stays usable
            // if the fragment goes away while the work runs on the IO dispatcher.
            val context = requireContext().applicationContext
            summary.setText(R.string.backup_running)
            viewLifecycleOwner.lifecycleScope.launch {
                // A throw from the work becomes the failure side of the result. On success, the
                // returned text is formatted into the done string; on failure, the row shows the
                // exception's message, or its toString when it has none. The coroutine belongs to
                // the view's lifecycle, so it stops when the view is destroyed.
                val text = runCatching { withContext(Dispatchers.IO) { work(context) } }
                    .fold({ getString(done, it) }, { it.localizedMessage ?: it.toString() })
                summary.text = text
                AppUtils.toast(context, text, 0)
            }
        }

        /** A seek bar from 0 to the row's largest value; OK hands the value to FunctionDispatch (kind 18 through BarHost). */
        private fun numberDialog(row: NumberRow) {
            val context = requireContext()
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 24, 48, 0) }
            val seekBar = SeekBar(context).apply { max = row.max }
            val label = TextView(context)
            root.addView(label)
            root.addView(seekBar)
            seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(LoadMoreBinding(root, seekBar, label, 0), 0))
            // Progress is set after max, so a stored value above max is clamped to max by the seek
            // bar, and a negative one is clamped to zero.
            seekBar.progress = FileUtils.getPrefInt(context, row.default, row.key)
            // The label starts at the value the seek bar actually holds after clamping.
            label.text = seekBar.progress.toString()
            AlertDialog.Builder(context).setTitle(row.title).setView(root)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val store = if (row.kind == 18) FunctionDispatch(null as BarHost?) else FunctionDispatch(0.toByte(), row.kind)
                    // The value goes to the store that the row's kind selects. refresh then
                    // re-reads the preference so the row's summary updates.
                    store.invoke(seekBar.progress)
                    refresh()
                }
                .show()
        }

        private fun textDialog(key: String, title: Int) {
            val context = requireContext()
            // The field is prefilled with the stored text, or left empty when nothing is stored.
            // OK stores whatever was typed, an empty string included, then rebuilds the rows.
            val edit = EditText(context).apply { setText(FileUtils.getPrefString(context, key, null).orEmpty()) }
            AlertDialog.Builder(context).setTitle(title).setView(edit)
                .setPositiveButton(R.string.ok) { _, _ ->
                    FileUtils.putPref(context, key, edit.text.toString())
                    refresh()
                }
                .show()
        }
    }
}
