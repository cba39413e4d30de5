package nostr

import org.json.JSONObject

/**
 * A NIP-46 remote signer as the app talks to it: the user's public key, the relays it is reached
 * through, and signing an event.
 */
interface RemoteSigner : RemoteSignerParser {
    /** The user's public key (hex). */
    fun userPubkey(): String

    /** Signs the unsigned event (a JSON object); the signed event, or null when signing was refused. */
    suspend fun bridge(event: JSONObject): JSONObject?

    /** The relays the signer is reached through. */
    fun onDestroy(): List<*>
}
