// The bunker sign-in step that app/explore/SourceTaskCoroutine.handleNostrSignerLogin runs.
package connect

import app.explore.showNostrAuthUrl
import app.nostr.signer.NostrSignerDialog
import app.nostr.signer.RemoteSignerConnection
import nostr.BunkerConnection
import nostr.ClientKeyPair

/**
 * Signs in to the bunker of [bunkerUri] (parsed as [conn]) with the client's [keyPair]: connect,
 * then get_public_key; saves the session and returns the user's public key. An auth URL the signer
 * sends is shown by the [dialog].
 */
suspend fun fetchSignerPubkey(conn: BunkerConnection, keyPair: ClientKeyPair, dialog: NostrSignerDialog, bunkerUri: String): String =
    RemoteSignerConnection.loginWithBunker(conn, keyPair, bunkerUri) { dialog.showNostrAuthUrl(it) }
