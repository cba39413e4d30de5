/*
 * Value record for permission to sign events of one kind, held as a boxed Integer.
 */
package nostr;

/**
 * Permission to sign events of the given [kind].
 */
public final class SignEventPermission {

    public final Integer kind;

    public SignEventPermission(Integer kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignEventPermission)) return false;

        // kind.equals is called on this side, so a null kind throws here and in hashCode.
        if (this.kind.equals(((SignEventPermission) other).kind)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The kind's hash is offset by a fixed constant, so equal kinds still give equal hashes.
        return this.kind.hashCode() - 1281523352;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // toString reports type=sign_event although the class holds only the kind.
        sb.append("Permission(type=sign_event, kind=");
        sb.append(this.kind);
        sb.append(')');
        return sb.toString();
    }

}
