package app.ui.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.moread.reader.R
import kotlin.reflect.KProperty

/**
 * Asks before a link is handed to another app: shows the URL, and "open" starts a VIEW intent for it
 * (with its MIME type when one is known) through [LinkClickListener]; "cancel" only dismisses.
 */
class OpenLinkDialog() : DialogFragment() {

    constructor(url: String, mimeType: String?) : this() {
        arguments = Bundle().apply {
            putString(ARG_URL, url)
            putString(ARG_MIME_TYPE, mimeType)
        }
    }

    /** The link to open and its MIME type (null or blank when unknown). */
    class LinkInfo(@JvmField val url: String, @JvmField val mimeType: String?)

    val linkInfo: LinkInfo by lazy {
        LinkInfo(arguments?.getString(ARG_URL).orEmpty(), arguments?.getString(ARG_MIME_TYPE))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { setText(R.string.open_link_title) })
        root.addView(TextView(context).apply { text = linkInfo.url })
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.addView(Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener(LinkClickListener(this@OpenLinkDialog, 0))
        })
        buttons.addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener(LinkClickListener(this@OpenLinkDialog, 1))
        })
        root.addView(buttons)
        return root
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_MIME_TYPE = "mimeType"

        /** The dialog's delegated properties, as compiled callers read them to force class init. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(OpenLinkDialog::linkInfo)
    }
}
