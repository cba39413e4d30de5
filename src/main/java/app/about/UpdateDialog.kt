/*
 * Shows an offer of a new version, built from Bundle arguments that show fills from an UpdateInfo.
 * onCreateView stacks the version title, the log and three buttons in a vertical layout. Download
 * passes the "url" argument to download, which fetches the file on the IO dispatcher and reports
 * the outcome in a toast. The browser button opens the first non-blank of "pageUrl" and "url";
 * show puts no "pageUrl", so dialogs opened through it use "url". Arguments must be set before the
 * view is created, because requireArguments throws without them.
 */
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.http.HttpClientHolder
import app.parse.FileUtils
import app.utils.toastOnUi
import com.moread.reader.R
import io.legado.app.help.update.UpdateInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The update offer: the new version and its log, with download (into the app's "update" folder),
 * open in browser and ignore this version ("ignoreUpdateVersion").
 */
class UpdateDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 32, 48, 32) }
        root.addView(TextView(requireContext()).apply { text = getString(R.string.found_new_version, args.getString("newVersion")); textSize = 18f })
        root.addView(TextView(requireContext()).apply { text = args.getString("updateLog") })
        // Adds a button with this id and title that runs onClick; buttons appear in the order of
        // the calls below.
        fun button(id: Int, title: Int, onClick: () -> Unit) = root.addView(Button(requireContext()).apply {
            this.id = id
            text = getString(title)
            setOnClickListener { onClick() }
        })
        button(R.id.menu_download, R.string.download) { download(args.getString("url")) }
        button(R.id.menu_open_in_browser, R.string.open_in_browser) {
            // Tries "pageUrl" first, then "url". If both are missing or blank, the click does
            // nothing.
            val url = listOf("pageUrl", "url").firstNotNullOfOrNull { args.getString(it)?.takeIf(String::isNotBlank) }
            if (url != null) FileUtils.openUrl(requireActivity(), url)
        }
        button(R.id.menu_ignore_version, R.string.ignore_version) {
            // Stores the offered version under this key, then confirms with a toast and closes the
            // dialog.
            FileUtils.putPref(requireContext(), "ignoreUpdateVersion", args.getString("newVersion"))
            requireContext().toastOnUi("已忽略该版本,自动检查更新时不再提醒")
            dismiss()
        }
        return root
    }

    /** Fetches [url] into the app's "update" folder under the package's file name. */
    fun download(url: String?) {
        // A null url makes the download button do nothing.
        url ?: return
        val context = requireContext().applicationContext
        // getExternalFilesDir returns null when external storage is unavailable, so the file then
        // goes to the internal files dir. A missing "fileName" argument throws at the !!.
        val file = File(context.getExternalFilesDir("update") ?: context.filesDir, requireArguments().getString("fileName")!!)
        lifecycleScope.launch {
            val message = try {
                withContext(Dispatchers.IO) {
                    // execute blocks, hence the IO dispatcher; use closes the response even when
                    // the check fails.
                    HttpClientHolder.client().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        check(response.isSuccessful) { "HTTP ${response.code}" }
                        // The body is streamed into the file, overwriting any earlier download of
                        // the same name.
                        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                }
                context.getString(R.string.download_complete, file.path)
            } catch (e: Exception) {
                // Any failure becomes the toast text, for example "HTTP 404" from the status
                // check. toString is used when the exception has no message.
                e.localizedMessage ?: e.toString()
            }
            context.toastOnUi(message)
        }
    }

    companion object {
        /**
         * Arguments are attached before show, so onCreateView and download can read them. The
         * fragment tag is "updateDialog".
         */
        fun show(activity: FragmentActivity, info: UpdateInfo) {
            UpdateDialog().apply {
                arguments = Bundle().apply {
                    putString("newVersion", info.versionName)
                    putString("updateLog", info.updateLog)
                    putString("url", info.downloadUrl)
                    putString("fileName", info.fileName)
                }
            }.show(activity.supportFragmentManager, "updateDialog")
        }
    }
}
