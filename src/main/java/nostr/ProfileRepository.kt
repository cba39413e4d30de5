/*
 * Keeps author profiles in two layers: an in-memory map keyed by lower-cased pubkey and an
 * ExpiringCache holding each profile as JSON text. getProfile reads the map first and fills it
 * from the stored JSON on a miss. fetchAndCacheProfiles asks NostrBookSource only for pubkeys with
 * no profile or one older than a week, then writes what comes back to both layers. toJson and
 * parseProfile are the matching write and read formats.
 */
package nostr

import app.parse.ExpiringCache
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object ProfileRepository {
    @JvmField
    val instance: ProfileRepository = this

    private val store by lazy { ExpiringCache() }
    private val cache = ConcurrentHashMap<String, Profile>()

    fun parseProfile(pubkey: String, json: JSONObject) = Profile(
        pubkey = pubkey,
        name = json.optString("name").takeIf { s -> s.isNotBlank() },
        displayName = json.optString("displayName").takeIf { s -> s.isNotBlank() },
        picture = json.optString("picture").takeIf { s -> s.isNotBlank() },
        updatedAt = json.optLong("updatedAt", 0L)
    )

    @JvmStatic
    fun getProfile(pubkey: String): Profile? {
        val key = pubkey.lowercase()
        if (key.isBlank()) return null
        cache[key]?.let { return it }
        val saved = store.getString(key) ?: return null
        // Stored text that does not parse gives null and is not put in the map.
        val profile = runCatching { parseProfile(key, JSONObject(saved)) }.getOrNull() ?: return null
        cache[key] = profile
        return profile
    }

    suspend fun fetchAndCacheProfiles(pubkeys: Collection<String>): Int {
        val now = System.currentTimeMillis()
        val pending = pubkeys.asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .filter { pk -> getProfile(pk).let { it == null || it.updatedAt < now - 7 * 24 * 60 * 60 * 1000L } }
            .toList()
        if (pending.isEmpty()) return 0
        val validated = NostrBookSource.fetchAuthorProfiles(pending)
        // The count returned is what the fetch gave back, which can be fewer than the pubkeys
        // asked for.
        if (validated.isEmpty()) return 0
        validated.forEach { profile ->
            val key = profile.pubkey.lowercase()
            if (!key.isBlank()) {
                cache[key] = profile
                // A failed store write is ignored, and the profile stays only in the memory map.
                runCatching {
                    store.put(key, toJson(profile), 60 * 60 * 24 * 7)
                }
            }
        }
        return validated.size
    }

    @Throws(JSONException::class)
    fun toJson(profile: Profile): String {
        return JSONObject()
            .put("name", profile.name)
            .put("displayName", profile.displayName)
            .put("picture", profile.picture)
            .put("updatedAt", profile.updatedAt)
            .toString()
    }
}

/**
 * Lets the factory below reach the type's own constructor under another name.
 */
private typealias ProfileRecord = Profile

/**
 * Profile as the Kotlin callers build it, with named arguments. Profile keeps one time: ProfileRepository names it
 * updatedAt (stored with a cached profile), NostrBookSource fetchedAt (when it was fetched).
 */
fun Profile(
    pubkey: String,
    name: String?,
    displayName: String?,
    picture: String?,
    updatedAt: Long = 0L,
    fetchedAt: Long = updatedAt,
): Profile = ProfileRecord(pubkey, name, displayName, picture, fetchedAt)
