// The nostrconnect pairing wait as the signer sign-in (app/explore/SourceTaskCoroutine.connectBunker) calls it.
package nostr

import java.io.IOException

/**
 * Waits, until cancelled, for a signer that scanned the nostrconnect QR to answer with [secret]
 * (NostrConnectJob); its connect request is then to be acknowledged (needsAck).
 */
suspend fun awaitConnect(relays: List<String>, keyPair: ClientKeyPair, secret: String): NostrConnectMessage =
    NostrConnectJob(relays, keyPair, secret).run()
        ?: throw IOException("The signer answered the nostrconnect pairing with an unsupported method")
