/*
 * Tests the Nostr relay client, the saved relay list and author profiles against local TLS
 * WebSocket servers. Each server is a Relay that records the REQ filters it gets and can reject
 * events, answer a REQ with only a NOTICE, or refuse its first connection. relay() registers each
 * server so it is shut down after the test. saveRelayList writes the URLs that the relay-reading
 * code looks up later. Events are built and signed by signed(), using keys derived from small
 * integers.
 */
package nostr

import app.context.AppContextHolder
import app.parse.FileUtils
import events.EventBuilder
import fr.acinq.secp256k1.Secp256k1
import io.legado.app.help.nostr.NostrPublisher as NostrRelayClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import nostrrelay.NostrRelay
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Nostr relay client, relay list and author profiles against small relays run here on the loopback (wss). */
@RunWith(RobolectricTestRunner::class)
class NostrRelayTest {

    /**
     * The relay stand-in's handling ([NostrRelay]: EVENT and OK, REQ and EOSE) behind [TestRelay], with this test's
     * failure modes: each EVENT answered OK false with [reject], each REQ only a NOTICE with [notice], the first
     * connection refused with HTTP 503 with [failFirst]. The filters it is sent are kept.
     */
    private class Relay(val reject: String? = null, val failFirst: Boolean = false, val notice: Boolean = false) : WebSocketListener() {
        val standIn = NostrRelay()
        val filters = CopyOnWriteArrayList<JSONObject>()
        val server = MockWebServer()
        /**
         * Starting the server here, while properties initialize, means it already serves with the
         * WebSocket-upgrade dispatcher before the init block below runs.
         */
        val url = TestRelay.start(server, this)

        init {
            // Captures the upgrade dispatcher that TestRelay.start installed, so the replacement
            // can hand every later request to it.
            val upgrade = server.dispatcher
            if (failFirst) server.dispatcher = object : Dispatcher() {
                // The first request sees a count of 1 and gets 503. The retry sees 2 and is
                // upgraded, so a flaky relay ends with exactly two requests.
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (server.requestCount == 1) MockResponse().setResponseCode(503) else upgrade.dispatch(request)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = JSONArray(text)
            // A REQ arrives as ["REQ", subscription id, filter], so index 2 is the first filter.
            // It is recorded before the branch below, so NOTICE-answered REQs are kept too.
            if (msg.getString(0) == "REQ") filters.add(msg.getJSONObject(2))
            when {
                // This is checked before the relay's own handling, so a rejected event is never
                // stored there.
                msg.getString(0) == "EVENT" && reject != null ->
                    webSocket.send(JSONArray(listOf("OK", msg.getJSONObject(1).getString("id"), false, reject)).toString())
                // The NOTICE takes the place of EOSE, so that subscription never sees its end.
                msg.getString(0) == "REQ" && notice -> webSocket.send(JSONArray(listOf("NOTICE", "too busy")).toString())
                else -> standIn.onMessage(webSocket, text)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = standIn.onClosing(webSocket, code, reason)
    }

    private val relays = ArrayList<Relay>()

    private fun relay(reject: String? = null, failFirst: Boolean = false, notice: Boolean = false) =
        Relay(reject, failFirst, notice).also { relays.add(it) }

    @After
    fun stopRelays() = relays.forEach { it.server.shutdown() }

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
        assertEquals(2, flaky.server.requestCount)    // a transport failure is retried once
        assertEquals(1, refusing.server.requestCount) // a rejection is not
        // Good was listed twice, yet it holds exactly one copy of the event.
        assertEquals(event.getString("id"), good.standIn.events.single().getString("id"))

        // Read back from the user's relays: REQ by id, events until EOSE.
        saveRelayList(good.url)
        assertTrue(NostrPublisher.verifyStored(event.getString("id")))
        // This event is signed but never published, and its different content and time give a
        // different id, so the lookup finds nothing.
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
        // Only live survives: busy answers the probe without EOSE and dead refuses the connection.
        // Progress is reported once per wss relay, giving 1/3 to 3/3.
        assertEquals(listOf(live.url), RelayManager.discoverRelays { progress.add(it) })
        assertEquals((1..3).map { "Discovering relays: $it/3..." }, progress)
        // Discovery writes its result back, so both the saved list and the cache now hold only
        // live.
        assertEquals(listOf(live.url), RelayManager.loadSavedRelays())
        assertEquals(listOf(live.url), RelayManager.loadCachedRelays())
        // Live received exactly one probe, and its filter asks for one event.
        assertEquals("{\"limit\":1}", live.filters.single().toString())
    }

    @Test
    fun authorProfilesTakeTheNewestKindZeroInBatchesOfFiftyAndAreCached() = runBlocking {
        val relay = relay()
        // Events are placed straight into the relay's store: key 2 has profiles at 100 and 200 and
        // a note at 300, and key 3 has one profile at 150.
        relay.standIn.events.addAll(listOf(
            signed(2, 0, """{"name":"Old"}""", 100),
            signed(2, 0, """{"name":"New","display_name":"Newest","picture":"https://pic.example/a.png"}""", 200),
            signed(3, 0, """{"name":"Bee"}""", 150),
            signed(2, 1, "a note, not a profile", 300),
        ))
        saveRelayList(relay.url)
        val a = pubkey(2)
        val b = pubkey(3)

        // Fifty-one authors go in: a, b and 49 synthetic keys with no events. The result, 2,
        // counts only the authors whose profile was found.
        assertEquals(2, ProfileRepository.fetchAndCacheProfiles(listOf(a, b) + (1..49).map { "%064x".format(it) }))
        // 51 authors split into REQs of 50 and 1.
        assertEquals(listOf(50, 1), relay.filters.map { it.getJSONArray("authors").length() })
        // An upper-case key still finds the profile, so lookups do not depend on the case of the
        // hex.
        val profile = ProfileRepository.getProfile(a.uppercase())!!
        // The profile created at 200 beats the one at 100, and the kind-1 note at 300 is ignored.
        assertEquals(listOf("New", "Newest", "https://pic.example/a.png"), listOf(profile.name, profile.displayName, profile.picture))
        assertEquals("Bee", ProfileRepository.getProfile(b)!!.name)
        // Kept in the app's expiring cache (one week) for later runs.
        assertEquals("New", JSONObject(app.parse.AppSettings().getString(a)!!).getString("name"))
    }

    companion object {
        /**
         * n is written as 64 hex digits, giving a 32-byte secret; for example, 7 becomes 63 zeros
         * followed by 7.
         */
        private fun secret(n: Int) = NostrConnect.hexToBytes("%064x".format(n))

        /**
         * The compressed public key is 33 bytes. Dropping its first byte leaves the 32-byte key
         * that Nostr uses, written as 64 hex characters.
         */
        fun pubkey(n: Int): String = NostrConnect.bytesToHex(Secp256k1.pubkeyCreate(secret(n)).copyOfRange(1, 33))

        /** A signed event by the key [n]. */
        fun signed(n: Int, kind: Int, content: String, createdAt: Long): JSONObject {
            val pub = pubkey(n)
            // The id hashes exactly the fields put into the JSON below (pubkey, created_at, kind,
            // empty tags, content), so a receiver recomputing it gets the same bytes. The
            // signature covers the id, and the null auxiliary data keeps it deterministic.
            val id = EventBuilder.hash(pub, createdAt, kind, emptyList<List<String>>(), content)
            return JSONObject().put("id", NostrConnect.bytesToHex(id)).put("pubkey", pub).put("created_at", createdAt)
                .put("kind", kind).put("tags", JSONArray()).put("content", content)
                .put("sig", NostrConnect.bytesToHex(Secp256k1.signSchnorr(id, secret(n), null)))
        }
    }
}
