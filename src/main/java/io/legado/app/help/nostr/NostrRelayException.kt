/*
 * Unchecked exception for relay failures that optionally keeps the underlying cause.
 */
package io.legado.app.help.nostr

class NostrRelayException(message: String, cause: Throwable? = null) : IllegalStateException(message, cause)
