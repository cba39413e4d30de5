package io.legado.app.help.nostr

/** Relay-side rejection of a request; such a failure is not retried. */
internal class RelayRejectedException(message: String) : IllegalStateException(message)
