/*
 * Fetches a relay's information document over HTTP, asking for application/nostr+json, and maps
 * its name, software, supported NIPs and limitation flags into a RelayInfo. Any exception, a
 * non-success status or an empty body gives null rather than an error.
 */
package nostr

import io.legado.app.help.http.StrResponse
import nostr.RelayInfo as RelayDescriptor
import org.json.JSONObject
import uj.newCallStrResponse
import uj.okHttpClient

internal class RelayInfoFetcher(private val label: String) {

    suspend fun fetch(): RelayDescriptor? {
        val relayUrl = label
        return runCatching {
            val res: StrResponse = okHttpClient.newCallStrResponse(0) {
                url(relayUrl)
                header("Accept", "application/nostr+json")
            }
            // This return leaves fetch itself with null, since runCatching is inline.
            if (!res.isSuccessful) return null
            val body = res.body
            if (body.isNullOrBlank()) return null
            val json = JSONObject(body)
            val limitationObj = json.optJSONObject("limitation")
            val name = json.optString("name").takeIf { it.isNotBlank() }
            val software = json.optString("software").takeIf { it.isNotBlank() }
            val nips = json.optJSONArray("supported_nips")?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optInt(i, -1).takeIf { it > 0 }
                }
            }
            RelayDescriptor(
                name,
                software,
                (nips ?: emptyList()).toSet(),
                limitationObj != null && limitationObj.optBoolean("auth_required"),
                limitationObj != null && limitationObj.optBoolean("payment_required"),
                limitationObj != null && limitationObj.optBoolean("restricted_writes")
            )
        }.getOrNull()
    }
}
