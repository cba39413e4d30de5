// The about screen's info dialog (ActionDispatcher case 0, ShowInfoDialog): the app's name and version.
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class AboutInfoDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Flags of 0 ask for the package info with no extra parts; only versionName is read.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return TextView(context).apply {
            // Label and version are joined by one space; for example, label "Reader" with version
            // "1.2" shows "Reader 1.2".
            text = "${context.applicationInfo.loadLabel(context.packageManager)} ${info.versionName}"
            // These paddings are raw pixels, not dp.
            setPadding(48, 40, 48, 40)
        }
    }
}
