/*
 * Carries the external signer's failure text as a SignerResult; equality, hash and printed form
 * all come from that message alone, so two errors with equal text are equal.
 */
package nostr;

/** The external signer failed or returned nothing; message says why. */
public final class ErrorResult implements SignerResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErrorResult && message.equals(((ErrorResult) other).message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorResult(message=" + message + ")";
    }
}
