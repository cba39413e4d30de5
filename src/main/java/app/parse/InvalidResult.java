/*
 * Immutable result carrying the TokenError reason. equals compares reasons by identity, and
 * hashCode delegates to the reason, so a null reason makes hashCode throw NullPointerException.
 */
package app.parse;

public final class InvalidResult {
    public final TokenError reason;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InvalidResult) || this.reason != ((InvalidResult) obj).reason) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Invalid(reason=" + this.reason + ')';
    }

    public InvalidResult(TokenError reason) {
        this.reason = reason;
    }
}
