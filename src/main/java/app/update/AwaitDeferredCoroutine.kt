package app.update

import android.content.Context
import app.explore.SourceTaskCoroutine
import app.nostr.signer.NostrSignerDialog
import app.nostr.signer.RemoteSignerConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nostr.ClientKeyPair
import nostr.NostrConnectToken
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine bodies launched by the app, chosen by [kind]; [completion] and the kind are the compiled
 * lambda's continuation and label. Kind 4: the signer dialog's nostrconnect QR wait (a the token, b
 * the client key pair, c the dialog, d its context): waits for a signer that scanned the QR, saves
 * the session and reports the connection. Dismissing the dialog cancels the wait.
 */
class AwaitDeferredCoroutine(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val token = a as NostrConnectToken
                val keyPair = b as ClientKeyPair
                val dialog = c as NostrSignerDialog
                val context = d as Context
                try {
                    // The handshake (SourceTaskCoroutine.connectBunker) saves the session.
                    val userPubkey = withContext(Dispatchers.IO) {
                        with(SourceTaskCoroutine) { connectBunker(token, keyPair, dialog) }
                    }
                    RemoteSignerConnection.onConnected(dialog, userPubkey, context)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    RemoteSignerConnection.onFailed(e, context)
                }
            }
            else -> throw IllegalStateException("AwaitDeferredCoroutine has no body of kind $kind")
        }
    }
}
