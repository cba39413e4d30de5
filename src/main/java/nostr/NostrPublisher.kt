/*
 * Publishes Nostr events for paragraph comments, replies and reactions, and runs such work in the
 * background. A paragraph comment is anchored on a kind 9802 excerpt event: postParagraphNote
 * reuses an excerpt found by NostrBookSource or builds, signs and sends a new one. For a new
 * excerpt, publish checks that relays can return it before the kind 1111 comment goes out. Every
 * event passes through signAndSend, which checks the signer's output against the request and its
 * signature before sending it to the merged relay list. Callers without coroutines can use launch
 * with a timeout and two callbacks.
 */
package nostr

import app.sidesheet.SideSheetHelper
import io.legado.app.data.entities.Book
import io.legado.app.help.nostr.NostrPublisher as NostrRelayClient
import nostr.ResponseParser as NostrSigner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.Preconditions
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object NostrPublisher {

    /** The object, as Java callers read it (instance). */
    @JvmField
    val instance: NostrPublisher = this

    /**
     * The SupervisorJob keeps one failed or timed-out launch from cancelling the other jobs on
     * this scope, and Dispatchers.IO runs block, done and callback off the main thread.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 每个发布事件都附带的客户端标签 */
    @JvmStatic
    val clientTag: JSONArray
        get() = JSONArray()
            .put("client")
            .put("Legado")

    /** 在后台执行 [block]，成功时把结果交给 [done]，失败时交给 [callback] */
    @JvmStatic
    fun <T> launch(
        timeoutSeconds: Int,
        block: suspend () -> T,
        done: (T) -> Unit,
        callback: (Throwable) -> Unit
    ) {
        scope.launch {
            try {
                // Int seconds times 1000L gives Long milliseconds, so 10 becomes 10000 with no Int
                // overflow.
                val result = withTimeout(timeoutSeconds * 1000L) { block() }
                done.invoke(result)
            } catch (e: Throwable) {
                // Throwable also catches the TimeoutCancellationException thrown by withTimeout,
                // so a timeout reaches callback. Because done runs inside the try, an exception
                // thrown from done also goes to callback.
                callback(e)
            }
        }
    }

    /** 事件引用标签，中继地址非空时才附带 */
    @JvmStatic
    fun buildTag(name: String, value: String, relay: String?): JSONArray {
        // ("e", id, null) or a blank relay gives ["e", id], while a non-blank relay r gives ["e",
        // id, r].
        return JSONArray().put(name).put(value).apply {
            if (!relay.isNullOrBlank()) {
                put(relay)
            }
        }
    }

    /** 摘录事件不可读时补发到合并后的中继列表，补发后仍不可读则放弃 */
    @Throws(JSONException::class)
    suspend fun publish(
        signer: NostrSigner,
        event: JSONObject,
        extraRelays: List<String>
    ) {
        val eventId = event.getString("id")
        // An excerpt that relays can already return is not sent again.
        if (verifyStored(eventId)) return
        // distinct keeps the first occurrence, so the signer's relays come first, then the user's
        // relays, then the extras.
        val relays = buildList {
            addAll(signer.getRelays())
            addAll(RelayManager.getUserRelays())
            addAll(extraRelays)
        }.distinct()
        // The result of this call is ignored, and success is judged only by the second read below.
        NostrRelayClient.publish(relays, event, 15000L)
        if (!verifyStored(eventId)) {
            // A failure here stops postParagraphNote before the comment is built, so no comment
            // points at an excerpt that cannot be read.
            Preconditions.failState("段评摘录未能持久化，已放弃发布评论")
        }
    }

    /** 从中继回查事件是否可读 */
    suspend fun verifyStored(eventId: String): Boolean {
        // Only a non-null result from fetchEventById counts as readable.
        val stored = NostrBookSource.fetchEventById(eventId) != null
        ErrorLogger.log(
            "段评摘录校验 id=$eventId ${if (stored) "可读" else "不可读"}",
            tag = "Nostr"
        )
        return stored
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class, JSONException::class)
    suspend fun postParagraphNote(
        book: Book,
        chapterTitle: String,
        paragraphs: List<String>,
        paragraphIndex: Int,
        commentText: String
    ): PublishedComment {
        val normalizedComment = commentText.trim()
        // The check runs on the trimmed text, so a comment made only of whitespace is rejected.
        if (normalizedComment.length <= 0) {
            Preconditions.reject("Comment cannot be empty")
        }
        // paragraphIndex is 1-based, so index 1 reads paragraphs[0]. An index out of range gives
        // null and is rejected below, as is text that extracts to an empty string.
        val paragraph = paragraphs.getOrNull(paragraphIndex - 1)
            ?.let { NostrBookSource.extractParagraphText(it) }
        val anchorText = paragraph?.takeIf { it.length > 0 }
        if (anchorText == null) {
            Preconditions.reject("Paragraph is unavailable")
        }

        val signer = SideSheetHelper.createSigner()
        // The later non-null use of signer relies on failState not returning.
        if (signer == null) {
            Preconditions.failState("Connect a Nostr signer before posting")
        }

        val nowSec = System.currentTimeMillis() / 1000L
        val bookKey = NostrBookSource.buildBookKeyV2(book.name, book.author)
        val cleanTitle = NostrBookSource.normalizeForMatch(chapterTitle)
        // The context is the cleaned title, the last 80 characters of the previous paragraph and
        // the first 80 of the next one, with blank parts dropped. For paragraphIndex 1, index -1
        // gives null, which becomes an empty string and is filtered out.
        val contextText = listOf(
            cleanTitle,
            paragraphs.getOrNull(paragraphIndex - 2).orEmpty().takeLast(80),
            paragraphs.getOrNull(paragraphIndex).orEmpty().take(80)
        ).filter { it.isNotBlank() }.joinToString(" ")

        val reference = NostrBookSource.findReferenceEvent(
            book,
            chapterTitle,
            paragraphs,
            paragraphIndex
        )
        val eventId: String
        val relay: String?
        if (reference != null) {
            eventId = reference.eventId
            relay = reference.relay
            ErrorLogger.log(
                "段评摘录复用 id=$eventId relay=${relay ?: "-"}",
                tag = "Nostr"
            )
        } else {
            // The content is the extracted paragraph text. The i tag carries the book key, and the
            // t tag lets other readers find the same paragraph by its hash.
            val excerptEvent = JSONObject()
                .put("kind", 9802)
                .put("content", anchorText)
                .put("created_at", nowSec)
                .put(
                    "tags",
                    JSONArray()
                        .put(JSONArray().put("i").put(bookKey))
                        .put(JSONArray().put("k").put("legado:book"))
                        .put(
                            JSONArray()
                                .put("context")
                                .put(contextText)
                        )
                        .put(
                            JSONArray()
                                .put("t")
                                .put(
                                    // 段落话题取空白归一后正文的 SHA-256 十六进制串
                                    "legado:paragraph:" + MessageDigest.getInstance(
                                        "SHA-256"
                                    ).digest(
                                        anchorText.replace(
                                            Regex("[\\s\\u3000]+"),
                                            " "
                                        ).trim().toByteArray(Charsets.UTF_8)
                                    ).joinToString("") { "%02x".format(it) }
                                )
                        )
                        .put(clientTag)
                )
            val published = signAndSend(signer, excerptEvent, emptyList())
            eventId = published.event.getString("id")
            // The first relay that accepted the excerpt becomes the relay hint, or null if no
            // relay accepted it.
            relay = published.acceptedRelays.firstOrNull()
            ErrorLogger.log(
                "段评摘录新建 id=$eventId relay=${relay ?: "-"}",
                tag = "Nostr"
            )
            // The accepted relay is passed as an extra target in case publish has to send the
            // excerpt again.
            publish(signer, published.event, listOfNotNull(relay))
        }

        // The excerpt's author: the reused excerpt's, or the user's for one built in this call.
        val pubkey = reference?.pubkey ?: signer.getPubkey()
        // created_at is nowSec + 1, so a comment made in the same call is timestamped strictly
        // after its new excerpt.
        val commentEvent = JSONObject()
            .put("kind", 1111)
            .put("content", normalizedComment)
            .put("created_at", nowSec + 1)
            .put(
                "tags",
                JSONArray()
                    .put(JSONArray().put("I").put(bookKey))
                    .put(buildTag("E", eventId, relay))
                    .put(JSONArray().put("K").put("9802"))
                    .put(JSONArray().put("P").put(pubkey))
                    .put(buildTag("e", eventId, relay))
                    .put(JSONArray().put("k").put("9802"))
                    .put(JSONArray().put("p").put(pubkey))
                    .put(clientTag)
            )
        // The excerpt's relay hint is also used as a publish target, so the comment reaches the
        // relay that holds its excerpt.
        val published = signAndSend(signer, commentEvent, listOfNotNull(relay))
        return PublishedComment(
            event = published.event,
            excerptEventId = eventId,
            excerptAuthorPubkey = pubkey
        )
    }

    @Throws(IOException::class, JSONException::class)
    suspend fun sendReaction(
        eventId: String,
        authorPubkey: String
    ): String {
        val signer = SideSheetHelper.createSigner()
        if (signer == null) {
            Preconditions.failState("Connect a Nostr signer before reacting")
        }

        // The id-to-relay map may lack the id. The result is then null, so the e tag has no hint
        // and no extra relay is added.
        val relay = NostrBookSource.fetchEventsByIds(listOf(eventId))[eventId]
        val reactionEvent = JSONObject()
            .put("kind", 7)
            .put("content", "+")
            .put("created_at", System.currentTimeMillis() / 1000L)
            .put(
                "tags",
                JSONArray()
                    .put(buildTag("e", eventId, relay))
                    .put(JSONArray().put("p").put(authorPubkey))
                    .put(clientTag)
            )

        val published = signAndSend(signer, reactionEvent, listOfNotNull(relay))
        // Returns the id of the new reaction event, taken from the signed copy.
        return published.event.getString("id")
    }

    @Throws(IOException::class, JSONException::class)
    suspend fun sendReply(
        book: Book,
        excerptEventId: String,
        excerptAuthorPubkey: String,
        replyToId: String,
        replyToAuthorPubkey: String,
        commentText: String
    ): PublishedComment {
        val normalizedComment = commentText.trim()
        if (normalizedComment.length <= 0) {
            Preconditions.reject("Comment cannot be empty")
        }

        val signer = SideSheetHelper.createSigner()
        if (signer == null) {
            Preconditions.failState("Connect a Nostr signer before replying")
        }

        val nowSec = System.currentTimeMillis() / 1000L
        // One lookup gives relay hints for both the root excerpt and the parent. Missing ids are
        // left out of the tags' hints and out of the extra targets.
        val relays = NostrBookSource.fetchEventsByIds(
            listOf(excerptEventId, replyToId)
        )
        // Unlike a top-level comment, the lowercase tags point at the parent comment with k 1111.
        // created_at is nowSec with no offset.
        val replyEvent = JSONObject()
            .put("kind", 1111)
            .put("content", normalizedComment)
            .put("created_at", nowSec)
            .put(
                "tags",
                JSONArray()
                    .put(
                        JSONArray()
                            .put("I")
                            .put(NostrBookSource.buildBookKeyV2(book.name, book.author))
                    )
                    .put(buildTag("E", excerptEventId, relays[excerptEventId]))
                    .put(JSONArray().put("K").put("9802"))
                    .put(JSONArray().put("P").put(excerptAuthorPubkey))
                    .put(buildTag("e", replyToId, relays[replyToId]))
                    .put(JSONArray().put("k").put("1111"))
                    .put(JSONArray().put("p").put(replyToAuthorPubkey))
                    .put(clientTag)
            )
        val published = signAndSend(signer, replyEvent, relays.values.toList())
        return PublishedComment(
            event = published.event,
            excerptEventId = excerptEventId,
            excerptAuthorPubkey = excerptAuthorPubkey
        )
    }

    @Throws(IOException::class, JSONException::class)
    suspend fun signAndSend(
        signer: NostrSigner,
        event: JSONObject,
        extraRelays: List<String>
    ): PublishedEvent {
        // 校验签名器返回的事件与请求一致且签名有效，再发往中继
        val signed = signer.parseResponse(event)
        // Missing tags on the signed event give an empty list, which fails the comparison below
        // for any request that has tags.
        val signedTags = signed
            .optJSONArray("tags")
            ?.let { tags ->
                List(tags.length()) { index ->
                    val tag = tags.getJSONArray(index)
                    List(tag.length()) { position -> tag.getString(position) }
                }
            }
            ?: emptyList()
        val kind = event.getInt("kind")
        // A missing kind reads as -1, so it never matches.
        if (signed.optInt("kind", -1) != kind) {
            Preconditions.reject("Signer changed the requested event kind")
        }
        // The public key must be the one signer reports, so an event signed for another identity
        // is rejected.
        if (signed.optString("pubkey") != signer.getPubkey()) {
            Preconditions.reject("Signer returned an unexpected public key")
        }
        if (signed.optString("content") != event.getString("content")) {
            Preconditions.reject("Signer changed the requested event content")
        }
        val requestedTags = event
            .getJSONArray("tags")
            .let { tags ->
                List(tags.length()) { index ->
                    val tag = tags.getJSONArray(index)
                    List(tag.length()) { position -> tag.getString(position) }
                }
            }
        // List equality is element-wise and in order, so reordered, added or removed tags all
        // count as changes.
        if (signedTags != requestedTags) {
            Preconditions.reject("Signer changed the requested event tags")
        }
        // The check covers the id, public key, created_at, kind, tags, content and signature as
        // the signer returned them. Kind, tags and content were already shown to match the
        // request.
        val valid = NostrBookSource.verifySignature(
            signed.getString("id"),
            signed.getString("pubkey"),
            signed.getLong("created_at"),
            kind,
            signedTags,
            signed.getString("content"),
            signed.getString("sig")
        )
        if (!valid) {
            Preconditions.reject("Signer returned an invalid Nostr signature")
        }
        val relays = buildList {
            addAll(signer.getRelays())
            addAll(RelayManager.getUserRelays())
            addAll(extraRelays)
        }.distinct()
        val result = NostrRelayClient.publish(relays, signed, 15000L)
        // With 3 relays of which 2 accept, the log shows 接受=2/3 followed by the one failed result.
        val rejected = result.results.filter { !it.accepted }
        val rejectedDetail = if (rejected.isEmpty()) {
            ""
        } else {
            " 失败=[${rejected.joinToString(", ") { it.toString() }}]"
        }
        ErrorLogger.log(
            "Nostr 发布 kind=$kind id=${signed.getString("id")} " +
                "接受=${result.acceptedRelays.size}/${result.results.size}$rejectedDetail",
            tag = "Nostr"
        )
        // The signed event is returned rather than the request, so callers read the event id from
        // this copy.
        return PublishedEvent(
            event = signed,
            acceptedRelays = result.acceptedRelays
        )
    }
}
