/*
 * Builds its rows in reload and wires three activity-result launchers in onAttach, which onDetach
 * unregisters, so each attach registers a fresh set. Taps open dialogs or pickers, and answers
 * come back through the launchers. A signer result goes to the shared signer dialog. A scanned QR
 * text fills that dialog's bunker field. A picked folder URI is stored as "defaultBookTreeUri" and
 * the rows are rebuilt.
 */
package app.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.dialog.DialogHelper
import app.nostr.signer.NostrSignerDialog
import app.parse.FileUtils
import app.ui.dispatch.DialogState
import com.moread.reader.R
import contract.DocumentPickContract
import io.legado.app.ui.qrcode.QrCodeActivity
import nostr.AccountManager

/**
 * The general settings page: the user agent and the Nostr relay list (text dialogs of
 * SkinSettingsDialogs 0 and 1), the Nostr signer (connect and log out, NostrSignerActions 0 and 1)
 * and the book folder (a folder pick set up by SkinSettingsDialogs). Each row shows its stored value.
 */
class NostrSignerSettingsFragment : Fragment() {

    /**
     * Created by NostrSignerActions kind 3 on first use. The signer row, the signer-result
     * callback and the QR callback all reach this one dialog.
     */
    @JvmField val signerDialog: Lazy<NostrSignerDialog> = lazy { NostrSignerActions(this, 3).invoke() as NostrSignerDialog }
    @JvmField val signerState: Lazy<SignerState> = lazy { SignerState() }
    /**
     * Null until onAttach registers it.
     */
    @JvmField var signerLauncher: ActivityResultLauncher<Intent>? = null
    private var qrLauncher: ActivityResultLauncher<Any?>? = null
    private var folderLauncher: ActivityResultLauncher<(files.FilePickerParams.() -> Unit)?>? = null
    private lateinit var list: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The external signer answers the intent that the signer dialog sends.
        signerLauncher = requireActivity().registerForActivityResult(object : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
            override fun createIntent(context: Context, input: Intent): Intent = input
            // Passes the result code and the possibly null intent to handleSignerResult as a pair.
            override fun parseResult(resultCode: Int, intent: Intent?) = resultCode to intent
        }) { signerDialog.value.handleSignerResult(it.first, it.second) }
        // A bunker URI scanned from a QR code fills the signer dialog's bunker field.
        qrLauncher = requireActivity().registerForActivityResult(QrCodeActivity.Contract()) { text ->
            if (text != null) signerDialog.value.dialog?.findViewById<EditText>(R.id.et_bunker)?.setText(text)
        }
        // A null URI, when the pick returns nothing, leaves the stored folder unchanged.
        folderLauncher = requireActivity().registerForActivityResult(DocumentPickContract()) { uri ->
            if (uri != null) saveSetting("defaultBookTreeUri", uri.toString())
        }
    }

    override fun onDetach() {
        signerLauncher?.unregister()
        qrLauncher?.unregister()
        folderLauncher?.unregister()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reload()

    /** Builds the rows again from the stored values. */
    fun reload() {
        val context = requireContext()
        list.removeAllViews()
        // A missing preference shows an empty summary, and the same holds for the relays and
        // folder rows.
        addRow("userAgent", getString(R.string.user_agent), FileUtils.getPref(context, "userAgent", null) ?: "") {
            DialogHelper.alert(context, R.string.user_agent, null, SkinSettingsDialogs(this, 0))
        }
        addRow("nostrRelays", getString(R.string.nostr_relays), FileUtils.getPref(context, "nostrRelays", null) ?: "") {
            DialogHelper.alert(context, R.string.nostr_relays, null, SkinSettingsDialogs(this, 1))
        }
        addRow("signer", getString(R.string.nostr_signer), signerStatus()) {
            // The scan button is wired only after kind 0 has run, and only when the dialog and its
            // btn_bunker_scan view exist then. Otherwise the chain yields null and no listener is
            // set.
            NostrSignerActions(this, 0).invoke()
            signerDialog.value.dialog?.findViewById<View>(R.id.btn_bunker_scan)?.setOnClickListener { qrLauncher?.launch(null) }
        }
        addRow("signerLogout", getString(R.string.nostr_signer_logout), "") { NostrSignerActions(this, 1).invoke() }
        addRow("defaultBookTreeUri", getString(R.string.select_book_folder), FileUtils.getPref(context, "defaultBookTreeUri", null) ?: "") {
            // SkinSettingsDialogs kind 8 fills this state. A type of 2 launches the picker with
            // mode 0, any other type with mode 1, and the picker's title comes from the state.
            val state = DialogState()
            SkinSettingsDialogs(this, 8).invoke(state)
            folderLauncher?.launch { mode = if (state.type == 2) 0 else 1; title = state.title }
        }
    }

    /** Shows the signer's state again after it changed. */
    fun refreshStatus() = reload()

    /**
     * The rows are rebuilt right after the write, so the summary shows the new value.
     */
    fun saveSetting(key: String, value: String?) {
        FileUtils.putPref(requireContext(), key, value)
        reload()
    }

    /**
     * Any signer value other than "nip55" or "nip46", null included, shows the no-signer label.
     */
    private fun signerStatus(): String = when (AccountManager.getActiveSigner()) {
        "nip55" -> getString(R.string.nostr_signer_external)
        "nip46" -> getString(R.string.nostr_signer_bunker)
        else -> getString(R.string.nostr_signer_none)
    }

    /**
     * The whole row is the click target. The title sits in a 16sp text above the summary.
     */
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
}
