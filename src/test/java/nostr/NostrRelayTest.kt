package nostr

import app.context.AppContextHolder
import app.parse.FileUtils
import events.EventBuilder
import fr.acinq.secp256k1.Secp256k1
import io.legado.app.help.nostr.NostrPublisher as NostrRelayClient
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Nostr relay client, relay list and author profiles against small relays run here on the loopback (wss). */
@RunWith(RobolectricTestRunner::class)
class NostrRelayTest {

    /**
     * A small Nostr relay: stores each EVENT and answers OK (or OK false with [reject]); answers a REQ with its
     * matching events, newest first, then EOSE (or only a NOTICE when [notice]). With [failFirst] the first
     * connection is refused with HTTP 503.
     */
    private class Relay(val reject: String? = null, val failFirst: Boolean = false, val notice: Boolean = false) : Dispatcher() {
        val server = MockWebServer().apply {
            useHttps(serverCerts.sslSocketFactory(), false)
            dispatcher = this@Relay
            start(InetAddress.getLoopbackAddress(), 0)
        }
        val url = "wss://${server.hostName}:${server.port}"
        val stored = CopyOnWriteArrayList<JSONObject>()
        val filters = CopyOnWriteArrayList<JSONObject>()
        val connections = AtomicInteger()

        override fun dispatch(request: RecordedRequest): MockResponse {
            if (connections.incrementAndGet() == 1 && failFirst) return MockResponse().setResponseCode(503)
            return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    val msg = JSONArray(text)
                    when (msg.getString(0)) {
                        "EVENT" -> {
                            val event = msg.getJSONObject(1)
                            if (reject == null) stored.add(event)
                            webSocket.send(JSONArray(listOf("OK", event.getString("id"), reject == null, reject ?: "")).toString())
                        }
                        "REQ" -> {
                            val sub = msg.getString(1)
                            val filter = msg.getJSONObject(2).also { filters.add(it) }
                            if (notice) {
                                webSocket.send(JSONArray(listOf("NOTICE", "too busy")).toString())
                                return
                            }
                            stored.filter { matches(filter, it) }.sortedByDescending { it.getLong("created_at") }
                                .take(filter.optInt("limit", Int.MAX_VALUE))
                                .forEach { webSocket.send(JSONArray().put("EVENT").put(sub).put(it).toString()) }
                            webSocket.send(JSONArray(listOf("EOSE", sub)).toString())
                        }
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    webSocket.close(1000, null)
                }
            })
        }

        private fun matches(filter: JSONObject, event: JSONObject): Boolean =
            listOf("ids" to "id", "kinds" to "kind", "authors" to "pubkey").all { (key, field) ->
                val wanted = filter.optJSONArray(key) ?: return@all true
                (0 until wanted.length()).any { wanted.get(it).toString() == event.get(field).toString() }
            }
    }

    private val relays = ArrayList<Relay>()
    private val savedTrust = trustSettings.keys.associateWith { System.getProperty(it) }

    private fun relay(reject: String? = null, failFirst: Boolean = false, notice: Boolean = false) =
        Relay(reject, failFirst, notice).also { relays.add(it) }

    /** The relays' certificate is trusted through the JVM's trust store (the relay client uses the platform's trust). */
    @Before
    fun trustRelays() = trustSettings.forEach { (key, value) -> System.setProperty(key, value) }

    @After
    fun stopRelays() {
        relays.forEach { it.server.shutdown() }
        savedTrust.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }

    /** The user's relay list, as the relay settings save it. */
    private fun saveRelayList(vararg urls: String) =
        FileUtils.putString(AppContextHolder.context, "nostrRelays", urls.joinToString("\n"))

    @Test
    fun eventGoesToEveryWssRelayWithOneRetryAndReadsBackUntilEose() = runBlocking {
        val good = relay()
        val flaky = relay(failFirst = true)
        val refusing = relay(reject = "blocked: spam")
        val event = signed(7, 1, "hello relays", 1_700_000_000)

        val outcome = NostrRelayClient.publishEvent(
            listOf(good.url, flaky.url, refusing.url, "ws://" + good.url.removePrefix("wss://"), good.url), event, 5000
        )
        assertEquals(setOf(good.url, flaky.url), outcome.acceptedRelays)
        assertEquals(listOf(good.url, flaky.url, refusing.url), outcome.results.map { it.relay })
        assertEquals("blocked: spam", outcome.results.single { !it.accepted }.reason)
        assertEquals(2, flaky.connections.get())    // a transport failure is retried once
        assertEquals(1, refusing.connections.get()) // a rejection is not
        assertEquals(event.getString("id"), good.stored.single().getString("id"))

        // Read back from the user's relays: REQ by id, events until EOSE.
        saveRelayList(good.url)
        assertTrue(NostrPublisher.verifyStored(event.getString("id")))
        assertFalse(NostrPublisher.verifyStored(signed(7, 1, "never sent", 1_700_000_001).getString("id")))
    }

    @Test
    fun discoveryKeepsOnlyRelaysAnsweringTheLimitOneReqWithEose() = runBlocking {
        val live = relay()
        val busy = relay(notice = true)
        val dead = relay().also { it.server.shutdown() }
        saveRelayList(live.url, "ws://plain.invalid", busy.url, dead.url)
        assertEquals(listOf(live.url, busy.url, dead.url), RelayManager.getActiveRelays())

        val progress = ArrayList<String>()
        assertEquals(listOf(live.url), RelayManager.discoverRelays { progress.add(it) })
        assertEquals((1..3).map { "Discovering relays: $it/3..." }, progress)
        assertEquals(listOf(live.url), RelayManager.loadSavedRelays())
        assertEquals(listOf(live.url), RelayManager.loadCachedRelays())
        assertEquals("{\"limit\":1}", live.filters.single().toString())
    }

    @Test
    fun authorProfilesTakeTheNewestKindZeroInBatchesOfFiftyAndAreCached() = runBlocking {
        val relay = relay()
        relay.stored.addAll(listOf(
            signed(2, 0, """{"name":"Old"}""", 100),
            signed(2, 0, """{"name":"New","display_name":"Newest","picture":"https://pic.example/a.png"}""", 200),
            signed(3, 0, """{"name":"Bee"}""", 150),
            signed(2, 1, "a note, not a profile", 300),
        ))
        saveRelayList(relay.url)
        val a = pubkey(2)
        val b = pubkey(3)

        assertEquals(2, ProfileRepository.fetchAndCacheProfiles(listOf(a, b) + (1..49).map { "%064x".format(it) }))
        assertEquals(listOf(50, 1), relay.filters.map { it.getJSONArray("authors").length() })
        val profile = ProfileRepository.getProfile(a.uppercase())!!
        assertEquals(listOf("New", "Newest", "https://pic.example/a.png"), listOf(profile.name, profile.displayName, profile.picture))
        assertEquals("Bee", ProfileRepository.getProfile(b)!!.name)
        // Kept in the app's expiring cache (one week) for later runs.
        assertEquals("New", JSONObject(app.parse.AppSettings().getString(a)!!).getString("name"))
    }

    companion object {
        private val serverCerts = HandshakeCertificates.Builder().heldCertificate(TestRelay.certificate()).build()
        private val trustSettings = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
            .associateWith { System.getProperty(it) }

        private fun secret(n: Int) = NostrConnect.hexToBytes("%064x".format(n))

        fun pubkey(n: Int): String = NostrConnect.bytesToHex(Secp256k1.pubkeyCreate(secret(n)).copyOfRange(1, 33))

        /** A signed event by the key [n]. */
        fun signed(n: Int, kind: Int, content: String, createdAt: Long): JSONObject {
            val pub = pubkey(n)
            val id = EventBuilder.hash(pub, createdAt, kind, emptyList<List<String>>(), content)
            return JSONObject().put("id", NostrConnect.bytesToHex(id)).put("pubkey", pub).put("created_at", createdAt)
                .put("kind", kind).put("tags", JSONArray()).put("content", content)
                .put("sig", NostrConnect.bytesToHex(Secp256k1.signSchnorr(id, secret(n), null)))
        }
    }
}
