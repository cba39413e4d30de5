package nostr;

/** What an external NIP-55 signer answered: {@link Success}, {@link ErrorResult} or {@link RejectedResult}. */
public interface SignerResult {
}
