/*
 * Ties reader paragraphs to Nostr excerpt events and the comment threads that hang off them. Book
 * keys built from a book's name and author select excerpt events on the user's relays, and
 * matchParagraphs assigns each excerpt to a 1-based paragraph number. The comments that reference
 * those excerpts are then fetched in batches of ids, nested into reply trees, counted, and turned
 * into Comment nodes, with like counts taken from "+" reactions. The object keeps no state between
 * calls. Several fetch wrappers rethrow cancellation and turn other failures into null or empty
 * results, while searchBookParagraphs and fetchParagraphTree let relay errors propagate.
 */
package nostr

import app.context.AppContextHolder
import com.moread.reader.R
import events.EventBuilder as EventIdCalculator
import fr.acinq.secp256k1.Secp256k1
import io.legado.app.data.entities.Book
import app.log.AppLog
import nostr.RelaySummary as ParagraphCountsResult
import org.json.JSONArray
import org.json.JSONObject
import relay.RelayQuery
import app.sidesheet.SideSheetHelper
import java.security.MessageDigest
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

object NostrBookSource {

    /**
     * Escapes backslash before pipe so that a pipe inside a field cannot pass for the separator;
     * reversing the order would double the backslash just added. Because normalizeForMatch strips
     * symbols from non-ASCII text, the escaping only has an effect on all-ASCII fields. For
     * example, author "A|B" gives "a\|b", and the key becomes "legado:book:v2|a\|b|<name>".
     */
    fun buildBookKeyV2(name: String, author: String): String {
        val escapedAuthor = normalizeForMatch(author).replace("\\", "\\\\").replace("|", "\\|")
        val escapedName = normalizeForMatch(name).replace("\\", "\\\\").replace("|", "\\|")
        return "legado:book:v2|$escapedAuthor|$escapedName"
    }

    /**
     * Both key schemes are sent together as the "#i" filter, so excerpts tagged under either one
     * match. v1 hashes the whitespace-collapsed, root-locale-lowercased name|author, while v2
     * keeps author before name in readable form.
     */
    fun buildBookKeys(name: String, author: String): List<String> {
        val normalizedName = normalizeWhitespace(name).lowercase(Locale.ROOT)
        val normalizedAuthor = normalizeWhitespace(author).lowercase(Locale.ROOT)
        return listOf(
            "legado:book:" + sha256Hex("v1|$normalizedName|$normalizedAuthor"),
            buildBookKeyV2(name, author)
        )
    }

    /**
     * Replies whose chain of parents never reaches rootId are left out of the result.
     * searchBookParagraphs picks these up again as orphans.
     */
    fun buildCommentTree(rootId: String, rootPubkey: String, events: List<NostrEvent>): List<NostrEvent> {
        // 以最后一个 e 标签为父节点，没有时挂到根事件下
        val byParent = events.groupByTo(LinkedHashMap<String, MutableList<NostrEvent>>()) {
            // Keying on the last "e" tag puts a reply under its direct parent. Events with no "e"
            // tag fall back to the root id, which makes them top-level.
            it.tagValues("e").lastOrNull() ?: it.rootEventId()
        }
        val ids = HashSet<String>()
        for (event in events) {
            ids.add(event.id)
        }
        return buildReplies(byParent, rootPubkey, rootId, 0).filter { it.id in ids }
    }

    /**
     * Each node is a copy carrying its nested replies and the thread's root pubkey, so the input
     * events stay unchanged. The depth cap gives at most five levels below parentId, and it also
     * stops recursion when "e" tags form a cycle.
     */
    fun buildReplies(
        byParent: LinkedHashMap<String, MutableList<NostrEvent>>,
        rootPubkey: String,
        parentId: String,
        depth: Int
    ): List<NostrEvent> {
        // 最多展开 5 层回复
        if (depth >= 5) return emptyList()
        return byParent[parentId].orEmpty()
            .sortedBy { it.createdAt }
            .map {
                it.copy(
                    replies = buildReplies(byParent, rootPubkey, it.id, depth + 1),
                    rootPubkey = rootPubkey
                )
            }
    }

    fun hexToBytes(hex: String): ByteArray? {
        // Odd-length or non-hex input yields null, which verifyEvent treats as failure. An empty
        // string yields an empty array.
        if (hex.length % 2 != 0) return null
        if (hex.any { it.digitToIntOrNull(16) == null }) return null
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            bytes[i] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return bytes
    }

    /**
     * Walks replies recursively, so ids at every depth end up in the set, not just top-level ones.
     */
    fun collectIds(ids: HashSet<String>, events: List<NostrEvent>) {
        for (event in events) {
            ids.add(event.id)
            collectIds(ids, event.replies)
        }
    }

    /**
     * Returns a map from 1-based paragraph number to matched events. An excerpt that stays
     * ambiguous is added under every candidate paragraph, and excerpts that match nothing are
     * absent.
     */
    fun matchParagraphs(
        events: List<NostrEvent>,
        chapterParagraphs: List<String>,
        bookSourceUrl: String
    ): LinkedHashMap<Int, MutableList<NostrEvent>> {
        val normalizedParagraphs = chapterParagraphs.map { normalizeParagraph(it) }
        // Short or empty source strings give null here, which turns off the source bonus below.
        val normalizedSource = normalizeForMatch(bookSourceUrl).takeIf { it.length >= 4 }
        // Duplicate paragraphs share one text key, so repeated text produces several candidate
        // indexes. Empty paragraphs are never candidates.
        val indexesByText = normalizedParagraphs
            .mapIndexedNotNull { index, text -> text.takeIf { it.isNotEmpty() }?.let { it to index } }
            .groupBy({ it.first }, { it.second })
        // These hashes are matched against excerpt content prefixed with "sha256:" and against "t"
        // tags prefixed with "legado:paragraph:".
        val indexesByHash = normalizedParagraphs
            .mapIndexedNotNull { index, text -> text.takeIf { it.isNotEmpty() }?.let { sha256Hex(it) to index } }
            .groupBy({ it.first }, { it.second })
        val compactParagraphs = chapterParagraphs.map { it.replace(Regex("[\\s\\u3000]+"), "") }
        val compactText = compactParagraphs.joinToString("")
        // 每个段落在去空白全文中的起始位置
        val offsets = IntArray(compactParagraphs.size)
        // For example, paragraphs "ab c" and "de" compact to "abc" and "de", giving offsets 0 and
        // 3.
        var offset = 0
        compactParagraphs.forEachIndexed { index, text ->
            offsets[index] = offset
            offset += text.length
        }
        val result = LinkedHashMap<Int, MutableList<NostrEvent>>()
        for (event in events) {
            val content = normalizeParagraph(event.content)
            val candidateSet = LinkedHashSet<Int>()
            candidateSet.addAll(indexesByText[content].orEmpty())
            candidateSet.addAll(indexesByHash[content.removePrefix("sha256:")].orEmpty())
            for (tag in event.tagValues("t")) {
                candidateSet.addAll(indexesByHash[tag.removePrefix("legado:paragraph:")].orEmpty())
            }
            val candidates = candidateSet.toList()
            val context = event.tagValues("context").firstOrNull() ?: ""
            val normalizedContext = normalizeParagraph(context)
            // The bonus is added equally to every candidate. It never changes which candidate
            // leads, but it lifts maxScore above zero and it lets a single candidate through.
            val sourceBonus =
                if (normalizedSource != null && normalizeForMatch(context).contains(normalizedSource)) 4 else 0
            // 摘录上下文是否包含该段落
            val contextScore = { index: Int ->
                val paragraph = normalizedParagraphs.getOrNull(index).orEmpty()
                if (normalizedContext.isNotEmpty() && paragraph.isNotEmpty() && normalizedContext.contains(paragraph)) 1 else 0
            }
            var targets: Collection<Int> = emptyList()
            if (candidates.isEmpty()) {
                // 未按文本或哈希命中时，在去空白后的全文中定位摘录所在段落
                val matchedIndex: Int? = run {
                    // When the whole compact excerpt is missing and it is longer than 24 chars,
                    // only its middle 24 chars are searched. For a 40-char needle, start = 8, so
                    // chars 8 to 31 are used.
                    var needle = event.content.replace(Regex("[\\s\\u3000]+"), "")
                    if (needle.length < 16) return@run null
                    if (!compactText.contains(needle)) {
                        if (needle.length <= 24) return@run null
                        val start = (needle.length - 24) / 2
                        needle = needle.substring(start, start + 24)
                        if (!compactText.contains(needle)) return@run null
                    }
                    var bestIndex: Int? = null
                    var bestOverlap = 0
                    var bestScore = 0
                    var position = 0
                    // Every occurrence is examined. Advancing by one character also finds
                    // overlapping occurrences, and the best paragraph overall is kept.
                    while (true) {
                        position = compactText.indexOf(needle, position)
                        if (position < 0) break
                        val end = needle.length + position
                        compactParagraphs.forEachIndexed { index, text ->
                            val start = offsets[index]
                            // Overlap is the number of characters the occurrence shares with a
                            // paragraph's span. With a paragraph at offset 10 of length 20 (span
                            // 10 to 30) and a needle at 25 of length 24 (span 25 to 49), the
                            // overlap is min(30,49) - max(10,25) = 5.
                            val overlap = minOf(text.length + start, end) - maxOf(start, position)
                            if (overlap > 0) {
                                val score = contextScore(index)
                                // A larger overlap wins. On equal overlap a higher context score
                                // wins, and otherwise the earlier paragraph is kept.
                                if (overlap > bestOverlap || overlap == bestOverlap && (bestIndex == null || score > bestScore)) {
                                    bestIndex = index
                                    bestScore = score
                                    bestOverlap = overlap
                                }
                            }
                        }
                        position++
                    }
                    // At least 16 chars must fall inside one paragraph. A 24-char needle split
                    // 12/12 across two paragraphs matches nothing.
                    if (bestIndex == null || bestOverlap < 16) null else bestIndex
                }
                if (matchedIndex != null) {
                    targets = listOf(matchedIndex)
                }
            } else if (candidates.size > 1) {
                // For example, with candidates 2 and 7, a context containing only paragraph 7, and
                // a source bonus of 4, the scores are {2:4, 7:5}, so only 7 is kept. If all scores
                // are 0, or if they tie, every candidate is kept.
                val scores = candidates.associateWith { contextScore(it) + sourceBonus }
                val maxScore = scores.values.maxOrNull() ?: 0
                val best = scores.filterValues { it == maxScore }.keys
                targets = if (maxScore > 0 && best.size == 1) best else candidates
            } else if (normalizedContext.isEmpty() || sourceBonus != 0 || contextScore(candidates.single()) != 0) {
                targets = candidates
            }
            for (index in targets) {
                // The +1 makes the keys 1-based paragraph numbers, which is how callers look them
                // up.
                result.getOrPut(index + 1) { ArrayList() }.add(event)
            }
        }
        return result
    }

    fun normalizeWhitespace(text: String): String {
        // Java's \s does not match U+3000, so ideographic spaces survive here, unlike in
        // normalizeParagraph.
        return text.replace(Regex("\\s+"), " ").trim()
    }

    fun normalizeParagraph(text: String): String {
        // Keeps case and punctuation and only collapses whitespace runs. matchParagraphs compares
        // and hashes text in this form.
        return text.replace(Regex("[\\s\\u3000]+"), " ").trim()
    }

    fun normalizeForMatch(text: String): String {
        // NFKC folds full-width forms, for example "Ａｂｃ" becomes "Abc" before lowercasing.
        // Whitespace is always removed. Punctuation, symbols, separators and control characters
        // are stripped only when a non-ASCII char remains, so "书名：A" becomes "书名a", while
        // all-ASCII "a:b" keeps its colon.
        var s = Normalizer.normalize(text, Normalizer.Form.NFKC)
        s = s.replace(Regex("[\\s\\u3000]+"), "").lowercase()
        val isAscii = s.all { it.code < 128 }
        if (!isAscii) {
            s = s.replace(Regex("[\\p{P}\\p{S}\\p{Z}\\p{C}]"), "")
        }
        return s
    }

    fun sha256Hex(text: String): String {
        // Produces 64 lowercase hex chars, the form the paragraph hash lookups expect.
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * Recurses into replies, passing the current event id as their parentId, so only the top-level
     * call has a null parent. The like count defaults to 0, and my-like data is present only when
     * callers pass it.
     */
    fun toResultNode(
        event: NostrEvent,
        likeCounts: Map<String, Int>,
        likedEventIds: Set<String> = emptySet(),
        myLikeMap: Map<String, String> = emptyMap(),
        parentId: String? = null
    ): Comment {
        var shortName = event.pubkey.take(12)
        if (shortName.isBlank()) {
            shortName = "Nostr"
        }
        // A rootPubkey set by buildReplies takes priority, then the first "P" tag, then an empty
        // string.
        val rootPubkey = event.rootPubkey ?: event.tagValues("P").firstOrNull() ?: ""
        // createdAt is in seconds, hence the multiplication by 1000. The time is shown in the
        // device's default locale and time zone.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(event.createdAt * 1000L))
        return Comment(
            event.id,
            shortName,
            event.pubkey,
            event.rootEventId(),
            rootPubkey,
            event.content,
            time,
            event.createdAt,
            likeCounts[event.id] ?: 0,
            event.id in likedEventIds,
            myLikeMap[event.id],
            parentId,
            event.replies.mapTo(ArrayList()) { toResultNode(it, likeCounts, likedEventIds, myLikeMap, event.id) }
        )
    }

    /**
     * Recomputes the event id from its fields, then checks the Schnorr signature over that hash.
     * Any exception yields false.
     */
    fun verifyEvent(
        id: String,
        pubkey: String,
        createdAt: Long,
        kind: Int,
        tags: ArrayList<List<String>>,
        content: String,
        sig: String
    ): Boolean {
        return runCatching {
            val hash = EventIdCalculator.calculate(pubkey, createdAt, kind, tags, content)
            val idBytes = hexToBytes(id)
            // The id is compared before any signature work, so content that does not hash to the
            // claimed id fails early. MessageDigest.isEqual also returns false when the lengths
            // differ.
            if (idBytes == null || !MessageDigest.isEqual(hash, idBytes)) return false
            val sigBytes = hexToBytes(sig) ?: return false
            val pubkeyBytes = hexToBytes(pubkey)
            // Schnorr verification needs a 64-byte signature and a 32-byte x-only public key.
            if (pubkeyBytes == null || sigBytes.size != 64 || pubkeyBytes.size != 32) return false
            Secp256k1.verifySchnorr(sigBytes, hash, pubkeyBytes)
        }.getOrDefault(false)
    }

    suspend fun fetchEventById(id: String): NostrEvent? {
        return try {
            // Errors other than cancellation become null, the same result as an id that no relay
            // returns.
            val filter = JSONObject().put("ids", JSONArray().put(id)).put("limit", 1)
            queryRelays(filter, RelayManager.getUserRelays()).firstOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun fetchEventRelays(eventIds: List<String>): Map<String, String> {
        return try {
            // Blank and repeated ids are dropped, and the limit is set to the remaining count.
            val ids = eventIds.filter { !it.isBlank() }.distinct()
            if (ids.isEmpty()) return emptyMap()
            val filter = JSONObject().put("ids", JSONArray(ids)).put("limit", ids.size)
            val (_, sources) = RelayQuery.fetch(RelayManager.getUserRelays(), filter)
            // Keeps only the first relay listed for each id. Ids that no relay returned are absent
            // from the map.
            sources.mapNotNull { (eventId, relays) -> relays.firstOrNull()?.let { eventId to it } }.toMap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    /** For each event id found on the user's relays, the first relay that returned it (as NostrPublisher calls it). */
    suspend fun fetchEventsByIds(eventIds: List<String>): Map<String, String> = fetchEventRelays(eventIds)

    /** verifyEvent, as NostrPublisher calls it with the signed event's tags. */
    fun verifySignature(
        id: String,
        pubkey: String,
        createdAt: Long,
        kind: Int,
        tags: List<List<String>>,
        content: String,
        sig: String
    ): Boolean = verifyEvent(id, pubkey, createdAt, kind, ArrayList(tags), content, sig)

    /** A paragraph's text as an excerpt carries it: the form matchParagraphs compares and hashes. */
    fun extractParagraphText(paragraph: String): String = normalizeParagraph(paragraph)

    suspend fun searchBookParagraphs(
        book: Book,
        bookSourceUrl: String,
        chapterParagraphs: List<String>,
        chapterIndex: Int,
        page: Int
    ): PagedItems {
        // chapterIndex is used as a 1-based paragraph position, both here and as the key into
        // matchParagraphs' result. A position out of range or on a blank paragraph gives an empty
        // page.
        val index = chapterIndex - 1
        val paragraphText = chapterParagraphs.getOrNull(index)
        if (paragraphText.isNullOrBlank()) return PagedItems(emptyList<Comment>(), false)

        val events = queryRelays(
            JSONObject().put("kinds", JSONArray().put(9802))
                .put("#i", JSONArray(buildBookKeys(book.name, book.author))).put("limit", 1000),
            RelayManager.getUserRelays()
        )
        val targetEvents = matchParagraphs(events, chapterParagraphs, bookSourceUrl)[chapterIndex].orEmpty()
        if (targetEvents.isEmpty()) return PagedItems(emptyList<Comment>(), false)

        val eventIds = targetEvents.map { it.id }.distinct()
        val allEvents = fetchEventsByReferences(eventIds)
        val reactions = fetchReactionEvents(ArrayList(allEvents.map { it.id }))
        // Only "+" reactions count, grouped by their first "e" tag, and each pubkey is counted
        // once per target. Reactions without an "e" tag gather under "".
        val reactionsByTarget = reactions
            .filter { it.content == "+" }
            .groupBy { it.tagValues("e").firstOrNull() ?: "" }
        val reactionCounts = reactionsByTarget
            .mapValues { (_, events) -> events.distinctBy { it.pubkey }.size }

        // 我的点赞
        val myPubkey = SideSheetHelper.createSigner()?.getPubkey()
        val myLikedEventIds: Set<String> = if (!myPubkey.isNullOrBlank()) {
            reactions
                .filter { it.content == "+" && it.pubkey == myPubkey }
                .mapNotNull { it.tagValues("e").firstOrNull() }
                .toSet()
        } else emptySet()

        // myLikeMap（我点赞的 comment eventId → 我的 likeEventId）
        val myLikeMap: Map<String, String> = if (!myPubkey.isNullOrBlank()) {
            // toMap keeps my last listed reaction for each target when there are several.
            reactions
                .filter { it.content == "+" && it.pubkey == myPubkey }
                .mapNotNull { evt -> evt.tagValues("e").firstOrNull()?.let { it to evt.id } }
                .toMap()
        } else emptyMap()
        val authorMap = targetEvents.associate { it.id to it.pubkey }

        // Builds one tree per matched excerpt from all fetched comments.
        val commentTree = eventIds.flatMap { eventId ->
            buildCommentTree(eventId, authorMap[eventId] ?: "", allEvents)
        }
        // 未挂进回复树的评论作为独立条目展示
        val inTreeIds = HashSet<String>()
        collectIds(inTreeIds, commentTree)
        // Orphans include comments nested deeper than the reply cap. Their replies are cleared
        // because they are shown flat.
        val orphans = allEvents
            .filter { it.id !in inTreeIds }
            .map { it.copy(replies = emptyList()) }
        // Only the top level is sorted newest first; reply order inside trees stays oldest first.
        val comments = (commentTree + orphans).sortedByDescending { it.createdAt }

        // page is 1-based, and values below 1 act as page 1. With 45 comments, page 2 shows items
        // 21 to 40 with hasMore true (45 > 40), and page 3 shows items 41 to 45 with hasMore false
        // (45 > 60 is false).
        val pageSize = 20
        val pageIndex = page - 1
        val start = if (pageIndex < 0) 0 else pageIndex
        val pagedItems = comments.drop(start * pageSize).take(pageSize).map {
            toResultNode(it, reactionCounts, myLikedEventIds, myLikeMap)
        }
        val hasMore = comments.size > (if (page < 1) 1 else page) * pageSize
        return PagedItems(pagedItems, hasMore)
    }

    suspend fun findReferenceEvent(
        book: Book,
        bookSourceUrl: String,
        chapterParagraphs: List<String>,
        chapterIndex: Int
    ): CachedNote? {
        return try {
            val filter = JSONObject().put("kinds", JSONArray().put(9802))
                .put("#i", JSONArray(buildBookKeys(book.name, book.author))).put("limit", 1000)
            // Uses RelayQuery.fetch directly rather than queryRelays because the source map is
            // needed for the relay hint.
            val (events, sources) = RelayQuery.fetch(RelayManager.getUserRelays(), filter)
            // Picks the newest excerpt matched to the paragraph. Its first source relay, if any,
            // is returned alongside its id and author.
            val candidate = matchParagraphs(events, chapterParagraphs, bookSourceUrl)[chapterIndex]
                ?.maxByOrNull { it.createdAt } ?: return null
            CachedNote(candidate.id, sources[candidate.id]?.firstOrNull(), candidate.pubkey)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Counts are keyed by 1-based paragraph number. With fillEmptyParagraphs, -1 marks each
     * non-blank paragraph that has no comments. isPartialFetch reports a failed excerpt query, and
     * the third value holds threads for excerpts that cite this book's source without matching any
     * paragraph.
     */
    suspend fun fetchParagraphCounts(
        book: Book,
        bookSourceUrl: String,
        chapterParagraphs: List<String>,
        fillEmptyParagraphs: Boolean
    ): ParagraphCountsResult {
        if (chapterParagraphs.isEmpty()) return ParagraphCountsResult(emptyMap<Int, Int>(), false, emptyList<Comment>())
        val bookKeys = buildBookKeys(book.name, book.author)
        var isPartialFetch = false

        val events: List<NostrEvent> = try {
            queryRelays(
                JSONObject().put("kinds", JSONArray().put(9802))
                    .put("#i", JSONArray(bookKeys)).put("limit", 1000),
                RelayManager.getUserRelays()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            isPartialFetch = true
            AppLog.put("查询 Nostr 段落摘录失败\n${e.localizedMessage}", e, tag = "Nostr")
            emptyList()
        }
        val paragraphEvents = matchParagraphs(events, chapterParagraphs, bookSourceUrl)

        // 未匹配到段落、但上下文引用了本书来源的摘录
        val normalized = normalizeForMatch(bookSourceUrl).takeIf { it.length >= 4 }
        // Excerpts already matched to a paragraph are excluded so their threads are not reported
        // twice.
        val referencedEvents = if (normalized != null) {
            val knownEventIds = paragraphEvents.values.flatten().mapTo(HashSet()) { it.id }
            events.filter {
                it.id !in knownEventIds &&
                    normalizeForMatch(it.tagValues("context").firstOrNull() ?: "").contains(normalized)
            }
        } else emptyList()

        val referencedThreads = fetchParagraphTree(referencedEvents)
        val eventIds = paragraphEvents.values.flatten().map { it.id }.distinct()
        // Without matched excerpts there is nothing to count, so only the -1 placeholders are
        // returned when requested.
        if (eventIds.isEmpty()) {
            val counts = if (fillEmptyParagraphs) {
                chapterParagraphs.mapIndexedNotNull { index, paragraph ->
                    if (paragraph.isNotBlank()) {
                        (index + 1) to -1
                    } else {
                        null
                    }
                }.toMap()
            } else emptyMap()
            return ParagraphCountsResult(counts, isPartialFetch, referencedThreads)
        }
        val comments = fetchEventsByReferences(eventIds)
        // Comments are counted under the excerpt their rootEventId() names.
        val commentCounts = comments.groupingBy { it.rootEventId() }.eachCount()
        val counts = paragraphEvents.mapNotNull { (index, matched) ->
            val count = matched.sumOf { commentCounts[it.id] ?: 0 }
            if (count > 0) index to count else if (fillEmptyParagraphs) index to -1 else null
        }.toMap()
        if (!fillEmptyParagraphs) return ParagraphCountsResult(counts, isPartialFetch, referencedThreads)
        val fullCounts = counts.toMutableMap()
        // putIfAbsent keeps real counts and adds -1 only for non-blank paragraphs that have no
        // entry yet.
        chapterParagraphs.forEachIndexed { index, paragraph ->
            if (paragraph.isNotBlank()) fullCounts.putIfAbsent(index + 1, -1)
        }
        return ParagraphCountsResult(fullCounts, isPartialFetch, referencedThreads)
    }

    /**
     * Comments whose rootEventId() is not one of the given excerpts are fetched but never shown.
     * Trees come out oldest first, and like counts are attached without my-like data.
     */
    suspend fun fetchParagraphTree(events: List<NostrEvent>): List<Comment> {
        val eventIds = events.map { it.id }.distinct()
        if (eventIds.isEmpty()) return emptyList()
        val comments = fetchEventsByReferences(eventIds)
        if (comments.isEmpty()) return emptyList()
        val reactionCache: Map<String, Int> =
            fetchReactionEvents(ArrayList(comments.map { it.id }))
                .filter { it.content == "+" }
                .groupBy { it.tagValues("e").firstOrNull() ?: "" }
                .mapValues { (_, v) -> v.distinctBy { it.pubkey }.size }
        val commentsByPara = comments.groupBy { it.rootEventId() }
        val authorMap = events.associate { it.id to it.pubkey }
        val commentTrees = eventIds.flatMap { eventId ->
            val paragraphComments = commentsByPara[eventId].orEmpty()
            buildCommentTree(eventId, authorMap[eventId] ?: "", paragraphComments)
        }.sortedBy { it.createdAt }
        return commentTrees.map { toResultNode(it, reactionCache) }
    }

    suspend fun fetchAuthorProfiles(pubkeys: List<String>): List<Profile> {
        // Trims, drops empty entries and removes repeats before querying.
        val authorPubkeys = pubkeys.asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()
        if (authorPubkeys.isEmpty()) return emptyList()

        val allRelays: List<String>
        val newProfiles: Map<String, NostrEvent> = run {
            val latest = HashMap<String, NostrEvent>()
            val seedRelays = AppContextHolder.get().resources
                .getStringArray(R.array.nostr_seed_relays).joinToString("\n")
            // Profiles are looked up on the user's relays plus the seed relays from resources,
            // with repeated relays removed.
            allRelays = (RelayManager.getUserRelays() + RelayManager.parseRelayList(seedRelays)).distinct()
            // Queries 50 authors at a time. A failed batch is logged and skipped, so the other
            // batches still contribute.
            for (batch in authorPubkeys.chunked(50)) {
                val events: List<NostrEvent> =
                    try {
                        queryRelays(
                            JSONObject().put("kinds", JSONArray().put(0))
                                .put("authors", JSONArray(batch)).put("limit", batch.size),
                            allRelays
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        AppLog.put("加载 Nostr 账号资料失败\n${e.localizedMessage}", e)
                        emptyList<NostrEvent>()
                    }
                // 每个作者只保留最新的资料事件
                events.forEach { event ->
                    val current = latest[event.pubkey]
                    // Only a strictly newer createdAt replaces the kept event, so on a tie the
                    // first one seen stays.
                    if (current == null || event.createdAt > current.createdAt) {
                        latest[event.pubkey] = event
                    }
                }
            }
            latest
        }
        val freshProfiles: List<Profile> = run {
            val currentTime = System.currentTimeMillis()
            if (newProfiles.isEmpty()) {
                AppLog.put(
                    "Nostr 账号资料未命中\n中继=${allRelays.joinToString(" ")}\n作者=${authorPubkeys.joinToString(" ")}",
                    tag = "Nostr"
                )
            } else {
                val pubkeyStr = newProfiles.keys.joinToString(" ")
                AppLog.put("Nostr 账号资料命中 ${newProfiles.size} 条：$pubkeyStr", tag = "Nostr")
            }
            // Content that is not a JSON object drops that author. optString gives "" for missing
            // keys, which becomes null here. Every profile shares the same fetchedAt.
            newProfiles.values.mapNotNull { event ->
                val parsed = try {
                    JSONObject(event.content)
                } catch (_: Throwable) {
                    null
                } ?: return@mapNotNull null
                Profile(
                    pubkey = event.pubkey,
                    name = parsed.optString("name").takeIf { it.isNotBlank() },
                    displayName = parsed.optString("display_name").takeIf { it.isNotBlank() },
                    picture = parsed.optString("picture").takeIf { it.isNotBlank() },
                    fetchedAt = currentTime
                )
            }
        }
        return freshProfiles
    }

    suspend fun fetchEventsByReferences(eventIds: List<String>): List<NostrEvent> {
        val events = ArrayList<NostrEvent>()
        // Ids are sent in batches of 50 per "#E" filter, each with its own limit of 1000. Events
        // are then deduplicated by id across batches. Relay errors propagate to the caller.
        for (batch in eventIds.distinct().chunked(50)) {
            val filter = JSONObject().put("kinds", JSONArray().put(1111))
                .put("#E", JSONArray(batch)).put("limit", 1000)
            events.addAll(queryRelays(filter, RelayManager.getUserRelays()))
        }
        return events.distinctBy { it.id }
    }

    suspend fun queryRelays(filter: JSONObject, relays: List<String>): List<NostrEvent> {
        // Discards the per-event source relays that RelayQuery.fetch returns alongside the events.
        return RelayQuery.fetch(relays, filter).first
    }

    suspend fun fetchReactionEvents(eventIds: ArrayList<String>): List<NostrEvent> {
        val events = ArrayList<NostrEvent>()
        // Same batching as fetchEventsByReferences, but it uses the lowercase "#e" filter. Callers
        // read "+" content as a like.
        for (batch in eventIds.distinct().chunked(50)) {
            val filter = JSONObject().put("kinds", JSONArray().put(7))
                .put("#e", JSONArray(batch)).put("limit", 1000)
            events.addAll(queryRelays(filter, RelayManager.getUserRelays()))
        }
        return events.distinctBy { it.id }
    }
}
