package app.explore

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.nostr.signer.NostrSignerDialog
import app.nostr.signer.RemoteSignerConnection
import io.legado.app.databinding.DialogNostrSignerBinding
import kotlinx.coroutines.launch
import nostr.NostrConnect

/**
 * Click listeners of the explore package's screens, chosen by kind. Kind 15: the signer dialog's
 * bunker login button (first the dialog's binding, second its context, third the dialog) logs in
 * with the bunker:// URI typed in the field. Kind 19: an icon preference row (first the adapter,
 * second the row's holder, third the preference's config) picks the row's value.
 */
class ClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            15 -> {
                val binding = first as DialogNostrSignerBinding
                val context = second as Context
                val dialog = third as NostrSignerDialog
                val uri = binding.etBunker.text?.toString()?.trim().orEmpty()
                // Runs in the fragment's view scope, so leaving the screen cancels the handshake.
                dialog.fragment.viewLifecycleOwner.lifecycleScope.launch {
                    binding.btnBunkerLogin.isEnabled = false
                    try {
                        val connection = try {
                            NostrConnect.parseBunkerUri(uri)
                        } catch (e: Exception) {
                            RemoteSignerConnection.onFailed(e, context)
                            return@launch
                        }
                        // The sign-in step: the handshake, then the dialog's callbacks and toast.
                        with(SourceTaskCoroutine) {
                            handleNostrSignerLogin(connection, NostrConnect.generateKeyPair(), dialog, uri, { dialog.dismissDialog() }, context)
                        }
                    } finally {
                        binding.btnBunkerLogin.isEnabled = true
                    }
                }
            }
            19 -> {
                val adapter = first as io.legado.app.lib.prefs.IconPreferenceAdapter
                val holder = second as app.adapter.BindingViewHolder
                adapter.getItem(holder.layoutPosition)?.let { (third as io.legado.app.lib.prefs.IconListPreference.Config).select(it) }
            }
            else -> throw IllegalStateException("ClickListener has no action of kind $kind")
        }
    }
}
