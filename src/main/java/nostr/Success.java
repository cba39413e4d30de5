/*
 * Wraps a SignResult as the successful SignerResult; equality and hash delegate to the wrapped
 * result.
 */
package nostr;

/** A successful outcome holding a [SignResult]. */
public final class Success implements  SignerResult {

    public final SignResult result;

    public Success(SignResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Success)) return false;

        // result is dereferenced in equals and hashCode, so it must be non-null.
        if (this.result.equals(((Success) other).result)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Success(result=");
        sb.append(this.result);
        sb.append(')');
        return sb.toString();
    }

}
