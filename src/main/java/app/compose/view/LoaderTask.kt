package app.compose.view

import app.common.ErrorLogger
import app.nostr.signer.NostrSignerDialog
import app.parse.AppUtils
import com.moread.reader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nostr.AccountManager

/**
 * Coroutine bodies launched by the app's screens, chosen by [kind]; [completion] and the kind are the
 * compiled lambda's continuation and label. Kind 7: the signer dialog's syncPubkey (a the dialog, b
 * the public key the signer just gave): reads back, off the main thread, the account the active
 * signer now has stored and checks that it is that key; when it is not (the account was not saved,
 * or another signer took over), the mismatch is logged and the user told the connection failed.
 */
class LoaderTask(
    private val a: Any?,
    private val b: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val dialog = a as NostrSignerDialog
                val expectedPubkey = b as String
                val storedPubkey = withContext(Dispatchers.IO) {
                    when (AccountManager.getActiveSigner()) {
                        "nip55" -> AccountManager.loadExternalSigner()?.userPubkey
                        "nip46" -> AccountManager.loadBunkerSession()?.userPubkey
                        else -> null
                    }
                }
                if (storedPubkey != expectedPubkey) {
                    ErrorLogger.log("Nostr signer account not stored for $expectedPubkey (active: $storedPubkey)", context = "Nostr")
                    val context = dialog.fragment.context ?: return
                    AppUtils.toast(context, context.getString(R.string.nostr_signer_failed), 0)
                }
            }
            else -> throw IllegalStateException("LoaderTask has no body of kind $kind")
        }
    }
}
