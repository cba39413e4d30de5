/*
 * Reports whether a relay connects within the timeout; a timeout or any thrown error yields false.
 */
package nostr

import kotlinx.coroutines.withTimeout

object RelayProbe {
    suspend fun isReachable(
        url: String,
        timeoutMillis: Long,
    ): Boolean {
        return try {
            withTimeout(timeoutMillis) { SingleRelayConnector(url).connect() == true }
        } catch (_: Throwable) {
            false
        }
    }
}
