package io.legado.app.ui.about

import android.app.AlertDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.about.ActionDispatcher
import app.about.action.AboutAction
import app.about.action.CheckUpdate
import app.about.action.Contributors
import app.about.action.Disclaimer
import app.about.action.License
import app.about.action.PrivacyPolicy
import app.about.action.ShowInfoDialog
import app.about.action.UpdateLog
import app.binding2.LoadingDialog
import com.moread.reader.R

/**
 * The about screen: a row for each action of app.about.ActionDispatcher case 0 (the update check through
 * AppUpdate.checker, the contributors page, the info dialog and the documents from the assets).
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun row(id: Int, title: Int, action: AboutAction) = list.addView(TextView(this).apply {
            this.id = id
            text = getString(title)
            textSize = 16f
            setPadding(48, 40, 48, 40)
            setOnClickListener { onAction(action) }
        })
        row(R.id.tv_check_update, R.string.check_update, CheckUpdate)
        row(R.id.tv_contributors, R.string.contributors, Contributors)
        row(R.id.tv_app_info, R.string.app_info, ShowInfoDialog)
        row(R.id.tv_disclaimer, R.string.disclaimer, Disclaimer)
        row(R.id.tv_license, R.string.license, License)
        row(R.id.tv_privacy_policy, R.string.privacy_policy, PrivacyPolicy)
        row(R.id.tv_update_log, R.string.update_log, UpdateLog)
        setContentView(ScrollView(this).apply { addView(list) })
    }

    /** The loading dialog of the dispatcher's update check. */
    val legadoView = lazy { LoadingDialog(this) }

    /** Runs a row's action through app.about.ActionDispatcher case 0. */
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
}
