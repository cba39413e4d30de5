/*
 * Wraps exactly one ShibbolethToken. equals and hashCode delegate to the token, so two wrappers
 * are equal exactly when their tokens are. toString renders the wrapper as Valid(token=…).
 */
package app.parse;

public final class ValidToken {
    public final ShibbolethToken token;

    public ValidToken(ShibbolethToken token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidToken)) {
            return false;
        }
        return this.token.equals(((ValidToken) obj).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(token=" + this.token + ")";
    }
}
