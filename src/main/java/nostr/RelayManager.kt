/*
 * Keeps the list of wss relay URLs the app uses, stored as newline-joined strings under
 * "nostrRelays" (saved) and "nostrRelayCache" (cached), with the bundled seed array as the last
 * fallback. Every list read or written goes through the same parsing and filtering, so stored text
 * may use mixed separators. The active list prefers saved, then cached, then seeds, and the user
 * list puts the bunker session's relays ahead of it. Discovery tries every known relay
 * concurrently and rewrites both stored lists from the ones that connected.
 */
package nostr

import androidx.core.content.edit
import com.moread.reader.R
import app.context.AppContextHolder
import app.parse.FileUtils
import app.util.Preconditions
import nostr.AccountManager as SignerSession
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object RelayManager {
    /**
     * Saved entries equal to one of these are treated as old built-ins and dropped during the seed
     * migration.
     */
    val defaultRelays = listOf(
        "wss://relay.primal.net",
        "wss://nos.lol",
        "wss://relay.damus.io",
        "wss://nostr.oxtr.dev",
    )

    fun loadCachedRelays(): List<String> {
        val cached = FileUtils.getString(AppContextHolder.context, "nostrRelayCache", null)
        return parseRelayList(cached ?: "")
    }

    fun loadSavedRelays(): List<String> {
        val saved = FileUtils.getString(AppContextHolder.context, "nostrRelays", null)
        val parsed = parseRelayList(saved ?: "")
        // Replace the former built-in defaults with the bundled seed relays once
        if (parsed.isNotEmpty() && FileUtils.getInt(AppContextHolder.context, "nostrRelaySeedVersion", 0) < 2) {
            val custom = parsed.filterNot { it in defaultRelays }
            val migrated = (custom + parseRelayList(AppContextHolder.context.resources.getStringArray(R.array.nostr_seed_relays).joinToString("\n"))).distinct()
            FileUtils.putString(AppContextHolder.context, "nostrRelays", migrated.joinToString("\n"))
            FileUtils.putInt(AppContextHolder.context, "nostrRelaySeedVersion", 2)
            return migrated
        }
        return parsed
    }

    fun getActiveRelays(): List<String> {
        // takeIf turns an empty list into null so the elvis chain falls through to the next
        // source.
        val saved = loadSavedRelays().takeIf { it.isNotEmpty() }
        return saved ?: loadCachedRelays().takeIf { it.isNotEmpty() }
            ?: parseRelayList(AppContextHolder.context.resources.getStringArray(R.array.nostr_seed_relays).joinToString("\n"))
    }

    fun getUserRelays(): List<String> {
        val bunker = SignerSession.loadBunkerSession()
        val bunkerRelays = bunker?.relays?.let { filterValidRelays(it) }.orEmpty()
        // distinct keeps the first occurrence, so bunker relays stay ahead of duplicates from the
        // active list.
        return (bunkerRelays + getActiveRelays()).distinct()
    }

    fun parseRelayList(raw: String): List<String> =
        filterValidRelays(raw.split('\n', ',', ';', ' '))

    fun filterValidRelays(relays: List<String>): List<String> =
        relays.map { it.trim() }.filter { it.startsWith("wss://", ignoreCase = true) }.distinct()

    suspend fun discoverRelays(progressCallback: (String) -> Unit): List<String>? {
        val candidates = (loadSavedRelays() + loadCachedRelays() + parseRelayList(AppContextHolder.context.resources.getStringArray(R.array.nostr_seed_relays).joinToString("\n"))).distinct()
        if (candidates.isEmpty()) {
            Preconditions.fail("No relay available for discovery")
            return null
        }

        // Shared by all async blocks, so the progress count follows completion order, not list
        // order.
        val completed = AtomicInteger(0)
        val reachable =
            coroutineScope {
                    candidates
                        .map { relay ->
                            async {
                                val result =
                                    when {
                                        // Any exception from connect, or a result other than true,
                                        // counts as unreachable.
                                        runCatching { SingleRelayConnector(relay).connect() }.getOrNull() == true -> relay
                                        else -> null
                                    }
                                val count = completed.incrementAndGet()
                                progressCallback("Discovering relays: $count/${candidates.size}...")
                                result
                            }
                        }
                        .awaitAll()
                }
                .filterNotNull()

        // The saved list is replaced only when something connected, so an all-failed run keeps it,
        // while the cache is always overwritten, even with an empty string.
        if (reachable.isNotEmpty()) {
            FileUtils.putString(AppContextHolder.context, "nostrRelays", reachable.joinToString("\n"))
        }
        FileUtils.putString(AppContextHolder.context, "nostrRelayCache", reachable.joinToString("\n"))
        val currentTimeMillis = System.currentTimeMillis()
        FileUtils.getDefaultPreferences(AppContextHolder.context).edit { putLong("nostrRelayCacheTime", currentTimeMillis) }
        return reachable
    }
}
