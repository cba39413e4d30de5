package nostr

/** The user rejected the request in the external signer. */
object RejectedResult : SignerResult {
    override fun toString(): String = "RejectedResult"
}
