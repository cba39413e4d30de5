/*
 * Publishes comments, replies and reactions through NostrPublisher to a relay started on the
 * loopback for each test. Each test then reads the stored events back to check their kind,
 * content, pubkey and tags. setUp points the relay preference at that relay and registers
 * SignerProvider as the external signer's content provider. It then selects the nip55 signer, so
 * each event is signed through the provider's query. The companion's KEY and USER are shared by
 * the signer and the assertions.
 */
package nostr

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.context.AppContextHolder
import app.parse.FileUtils
import events.EventBuilder
import fr.acinq.secp256k1.Secp256k1
import io.legado.app.data.entities.Book
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Publishing paragraph comments, replies and likes through NostrPublisher, signed by an external (NIP-55) signer, to a relay on the loopback. */
@RunWith(RobolectricTestRunner::class)
class NostrPublishTest {

    /** The signer app's SIGN_EVENT provider: signs the event it is handed with the key 1. */
    class SignerProvider : ContentProvider() {
        /**
         * The unsigned event arrives as JSON in projection[0]. Its id is hashed from USER,
         * created_at, kind, tags and content, then Schnorr-signed with KEY. The reply is a one-row
         * cursor whose "event" column holds the completed event.
         */
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val event = JSONObject(projection!![0])
            // The JSON tags array is turned into a list of string lists, the shape
            // EventBuilder.hash takes.
            val tags = event.getJSONArray("tags").let { t -> List(t.length()) { i -> t.getJSONArray(i).let { tag -> List(tag.length()) { tag.getString(it) } } } }
            val id = EventBuilder.hash(USER, event.getLong("created_at"), event.getInt("kind"), tags, event.getString("content"))
            event.put("id", NostrConnect.bytesToHex(id)).put("pubkey", USER)
                .put("sig", NostrConnect.bytesToHex(Secp256k1.signSchnorr(id, KEY, null)))
            return MatrixCursor(arrayOf("event")).apply { addRow(arrayOf(event.toString())) }
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * A relay is started for each test instance. Its events list records what was published, and
     * its URL is expected to appear as the relay hint in tags.
     */
    private val relayServer = nostrrelay.NostrRelay().start()
    private val stored = relayServer.events
    private val relay = relayServer.url

    @Before
    fun setUp() {
        // The "nostrRelays" preference is set to this relay's URL alone, so publishing goes only
        // there.
        FileUtils.putString(AppContextHolder.context, "nostrRelays", relay)
        // The provider is registered before the signer preference names it, so the first signing
        // query finds it.
        Robolectric.setupContentProvider(SignerProvider::class.java, "com.example.signer.SIGN_EVENT")
        AccountManager.getPrefs().edit().putString("externalSigner",
            JSONObject().put("packageName", "com.example.signer").put("userPubkey", USER).toString()).apply()
        AccountManager.setActiveSigner("nip55")
    }

    /**
     * The relay is stopped after each test, so the next test starts with an empty event list.
     */
    @After
    fun tearDown() = relayServer.stop()

    private fun tags(event: JSONObject) = event.getJSONArray("tags").let { t -> List(t.length()) { i -> t.getJSONArray(i).let { tag -> List(tag.length()) { tag.getString(it) } } } }

    /**
     * single throws unless exactly one stored event has the id, so a missing or duplicate publish
     * fails here.
     */
    private fun storedEvent(id: String) = stored.single { it.getString("id") == id }

    @Test
    fun paragraphCommentCreatesAnExcerptAndAReplyPointsAtBoth() = runBlocking {
        val book = Book(name = "Book", author = "Author")
        // Of the three paragraphs, the test expects index 2 to give the excerpt "The second
        // paragraph." with its surrounding spaces trimmed. The comment text is trimmed the same
        // way.
        val comment = NostrPublisher.postParagraphNote(book, "Chapter 1", listOf("First.", "  The second paragraph.  ", "Third."), 2, "  Nice line  ")
        val excerpt = storedEvent(comment.rootExcerptId)
        assertEquals(listOf(9802, "The second paragraph.", USER), listOf(excerpt.getInt("kind"), excerpt.getString("content"), excerpt.getString("pubkey")))
        val posted = storedEvent(comment.event.getString("id"))
        assertEquals(listOf(1111, "Nice line"), listOf(posted.getInt("kind"), posted.getString("content")))
        // The comment's tags hold both an uppercase E and a lowercase e pointing at the excerpt
        // with the relay hint, plus k 9802.
        assertTrue(tags(posted).containsAll(listOf(listOf("E", excerpt.getString("id"), relay), listOf("e", excerpt.getString("id"), relay), listOf("k", "9802"))))

        // The reply has the excerpt as its root and the comment as its parent. Its tags carry the
        // root pair E and K and the parent pair e and k. A p tag names the parent's author.
        val reply = NostrPublisher.sendReply(book, comment.rootExcerptId, USER, posted.getString("id"), USER, " Agreed ")
        val sent = storedEvent(reply.event.getString("id"))
        assertEquals(listOf(1111, "Agreed"), listOf(sent.getInt("kind"), sent.getString("content")))
        assertTrue(tags(sent).containsAll(listOf(listOf("E", excerpt.getString("id"), relay), listOf("K", "9802"),
            listOf("e", posted.getString("id"), relay), listOf("k", "1111"), listOf("p", USER))))
        // A reply that is only spaces must fail. The count stays at 3, for the excerpt, the
        // comment and the reply, so nothing was published for it.
        val blank = runCatching { NostrPublisher.sendReply(book, comment.rootExcerptId, USER, posted.getString("id"), USER, "   ") }
        assertTrue(blank.isFailure)
        assertEquals(3, stored.size)
    }

    @Test
    fun likeSendsAKindSevenPlusToTheNoteItReactsTo() = runBlocking {
        // The root and parent ids are 64-character strings the relay does not hold, and the reply
        // is still published and returned.
        val note = NostrPublisher.sendReply(Book(name = "B", author = "A"), "a".repeat(64), AUTHOR, "b".repeat(64), AUTHOR, "note").event
        val likeId = NostrPublisher.sendReaction(note.getString("id"), AUTHOR)
        val like = storedEvent(likeId)
        assertEquals(listOf(7, "+", USER), listOf(like.getInt("kind"), like.getString("content"), like.getString("pubkey")))
        // The tags are compared in order: the note with the relay hint, the note's author, then
        // the client tag.
        assertEquals(listOf(listOf("e", note.getString("id"), relay), listOf("p", AUTHOR), listOf("client", "Legado")), tags(like))
        // A note no relay has: the e tag goes without a relay hint.
        assertEquals(listOf("e", "c".repeat(64)), tags(storedEvent(NostrPublisher.sendReaction("c".repeat(64), AUTHOR)))[0])
    }

    companion object {
        /**
         * The secret key is 32 bytes whose value is 1, written as 64 hex digits.
         */
        val KEY: ByteArray = NostrConnect.hexToBytes("%064x".format(1))
        /**
         * pubkeyCreate returns the 65-byte uncompressed key, and bytes 1 to 32 are its x
         * coordinate, the 32-byte form that events carry as pubkey.
         */
        val USER: String = NostrConnect.bytesToHex(Secp256k1.pubkeyCreate(KEY).copyOfRange(1, 33))
        const val AUTHOR = "c6047f9441ed7d6d3045406e95c07cd85c778e4b8cef3ca7abac09b95c709ee5"
    }
}
