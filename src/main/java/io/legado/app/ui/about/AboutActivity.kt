package io.legado.app.ui.about

import android.app.AlertDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.about.ActionDispatcher
import app.about.UpdateDialog
import app.about.action.AboutAction
import app.about.action.Disclaimer
import app.about.action.License
import app.about.action.PrivacyPolicy
import app.about.action.UpdateLog
import app.binding2.LoadingDialog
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
 * the documents (disclaimer, licence, privacy policy, update log) from the assets, opened through app.about.ActionDispatcher.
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
        row(R.id.tv_disclaimer, R.string.disclaimer) { onAction(Disclaimer) }
        row(R.id.tv_license, R.string.license) { onAction(License) }
        row(R.id.tv_privacy_policy, R.string.privacy_policy) { onAction(PrivacyPolicy) }
        row(R.id.tv_update_log, R.string.update_log) { onAction(UpdateLog) }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    /** The loading dialog of the dispatcher's update check. */
    val legadoView = lazy { LoadingDialog(this) }

    /** Runs a row's action through the first commit's dispatcher (app.about.ActionDispatcher case 0). */
    fun onAction(action: AboutAction) {
        ActionDispatcher(1, this, AboutActivity::class.java, "onAction", "onAction(Lapp/about/action/AboutAction;)V", 0, 0).invoke(action)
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
