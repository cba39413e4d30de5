package app.nostr.signer

import android.content.Context
import app.common.ErrorLogger
import app.event.ActionRegistry
import app.parse.AppUtils
import com.moread.reader.R
import io.legado.app.help.nostr.NostrPublisher as NostrRelayClient
import nostr.AccountManager
import nostr.BunkerConnection
import nostr.ClientKeyPair
import nostr.NostrConnect
import nostr.Session
import java.io.IOException
import java.util.Locale

/**
 * Remote-signer (NIP-46) sign-in of the signer dialog, over the relays the bunker URI names: the
 * bunker handshake (connect, then get_public_key) and saving the session
 * (SourceTaskCoroutine.handleNostrSignerLogin runs it as fetchSignerPubkey; its connectBunker is the
 * nostrconnect QR's wait), and what the dialog does once a signer is connected.
 * Requests go through the relay client's NIP-46 race (NostrPublisher.sendNip46Request).
 */
internal object RemoteSignerConnection {
    /**
     * Logs in to the bunker of [uri] (parsed as [connection]) with the client's [keyPair]: sends
     * connect (with the URI's secret) and get_public_key to the signer, saves the session and
     * returns the user's public key.
     */
    suspend fun loginWithBunker(connection: BunkerConnection, keyPair: ClientKeyPair, uri: String, onAuthUrl: (String) -> Unit): String {
        val relays = connection.relays.map { it.toString() }
        // connect's params: the signer's key, the URI's secret ("" for none) and the permissions asked for.
        val connectParams = listOf(connection.signerPubkey, connection.secret ?: "", NostrConnect.permissions)
        request(relays, keyPair, connection.signerPubkey, "connect", connectParams, onAuthUrl)
        val userPubkey = getUserPubkey(relays, keyPair, connection.signerPubkey, onAuthUrl)
        AccountManager.saveBunkerSession(
            Session(uri, keyPair.privateKey, keyPair.publicKey, connection.signerPubkey, userPubkey, relays),
        )
        return userPubkey
    }

    /** What the dialog does once a remote signer is connected and saved; runs on the main thread. */
    fun onConnected(dialog: NostrSignerDialog, userPubkey: String, context: Context) {
        dialog.onConnected()
        // onFirstConnect runs at most once for each showing of the dialog.
        if (!dialog.callbackInvoked) {
            dialog.callbackInvoked = true
            dialog.onFirstConnect()
        }
        dialog.dismissDialog()
        dialog.syncPubkey(userPubkey)
        ActionRegistry.get("refreshReviewSummary").post("")
        AppUtils.toast(context, context.getString(R.string.nostr_signer_connected), 0)
    }

    /** A failed connection: logged, and its message (or a generic one) shown. */
    fun onFailed(error: Throwable, context: Context) {
        ErrorLogger.log("Nostr signer connection failed", error, context = "Nostr")
        AppUtils.toast(context, error.localizedMessage ?: context.getString(R.string.nostr_signer_failed), 0)
    }

    private suspend fun getUserPubkey(
        relays: List<String>,
        keyPair: ClientKeyPair,
        signerPubkey: String,
        onAuthUrl: (String) -> Unit,
    ): String {
        val userPubkey = request(relays, keyPair, signerPubkey, "get_public_key", emptyList(), onAuthUrl)
            .trim().lowercase(Locale.ROOT)
        require(NostrConnect.isValidPubkey(userPubkey)) { "Remote signer returned an invalid user public key" }
        return userPubkey
    }

    /**
     * Sends one request to the signer through the relay client's NIP-46 race and returns its
     * result; an auth_url answer is handed to [onAuthUrl] and the wait goes on; an error answer fails.
     */
    private suspend fun request(
        relays: List<String>,
        keyPair: ClientKeyPair,
        signerPubkey: String,
        method: String,
        params: List<String>,
        onAuthUrl: (String) -> Unit,
    ): String {
        val request = NostrConnect.createRequest(keyPair, signerPubkey, method, params, System.currentTimeMillis() / 1000L)
        val response = NostrRelayClient.sendNip46Request(BunkerConnection(signerPubkey, null, relays), keyPair, request, onAuthUrl = onAuthUrl)
        response.error?.let { throw IOException(it) }
        return response.result.orEmpty()
    }
}
