package nostr

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The one OkHttp client the Nostr relay sockets share (probes, NIP-46 requests, nostrconnect, relay.RelayQuery).
 * Relays that go quiet are noticed through WebSocket pings.
 */
internal val relayHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
}
