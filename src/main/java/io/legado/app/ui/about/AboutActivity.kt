package io.legado.app.ui.about

import android.app.AlertDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.about.UpdateDialog
import app.update.JsonUtils
import app.update.UpdateResult
import app.update.checkUpdates
import app.update.fetchUpdateManifest
import com.moread.reader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The about screen: the update check (all update sources of the "updateUrls" setting at once) and
 * the documents (disclaimer, licence, privacy policy, update log) from the assets.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun row(id: Int, title: Int, onClick: () -> Unit) = list.addView(TextView(this).apply {
            this.id = id
            text = getString(title)
            textSize = 16f
            setPadding(48, 40, 48, 40)
            setOnClickListener { onClick() }
        })
        row(R.id.tv_check_update, R.string.check_update) { checkUpdate() }
        row(R.id.tv_disclaimer, R.string.disclaimer) { showMdFile(getString(R.string.disclaimer), "disclaimer.md") }
        row(R.id.tv_license, R.string.license) { showMdFile(getString(R.string.license), "LICENSE.md") }
        row(R.id.tv_privacy_policy, R.string.privacy_policy) { showMdFile(getString(R.string.privacy_policy), "privacyPolicy.md") }
        row(R.id.tv_update_log, R.string.update_log) { showMdFile(getString(R.string.update_log), "updateLog.md") }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    /** Shows the asset document [fileName] under [title]. */
    fun showMdFile(title: String, fileName: String) {
        val text = assets.open(fileName).bufferedReader().use { it.readText() }
        AlertDialog.Builder(this).setTitle(title)
            .setView(ScrollView(this).apply { addView(TextView(context).apply { this.text = text; setPadding(48, 24, 48, 24) }) })
            .show()
    }

    /** A newer version for this device opens the update dialog; otherwise the reason is shown. */
    fun checkUpdate() {
        lifecycleScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { checkUpdates(JsonUtils.updateUrls) { fetchUpdateManifest(it) } }
            } catch (e: Exception) {
                UpdateResult.Failed(e.localizedMessage ?: e.toString())
            }
            when (result) {
                is UpdateResult.Success -> UpdateDialog.show(this@AboutActivity, result.info)
                is UpdateResult.Failed -> Toast.makeText(this@AboutActivity, result.message, Toast.LENGTH_LONG).show()
                UpdateResult.DownloadComplete -> Unit
            }
        }
    }
}
