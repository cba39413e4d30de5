/*
 * Immutable record of a connected account with value equality. equals compares the four fields in
 * order and stops at the first mismatch, hashCode folds them with the 31 multiplier, and toString
 * lists them by name.
 */
package nostr;

import java.util.List;

/**
 * A connected account: its bunker URI, the signer and user public keys and its relays.
 */
public final class Account {

    public final String       bunkerUri;
    public final String       signerPubkey;
    public final String       userPubkey;
    public final List<String> relays;

    /**
     * The relays list is stored as passed, not copied, so equality and hash follow any later
     * change made to it through another reference.
     */
    public Account(String bunkerUri, String signerPubkey, String userPubkey, List<String> relays) {
        this.bunkerUri = bunkerUri;
        this.signerPubkey = signerPubkey;
        this.userPubkey = userPubkey;
        this.relays = relays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Account)) return false;

        // bunkerUri, userPubkey and relays are compared through Intrinsics.areEqual. signerPubkey uses
        // equals, so it must be non-null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.bunkerUri, ((Account) other).bunkerUri)) {

        } else {
            return false;
        }

        if (this.signerPubkey.equals(((Account) other).signerPubkey)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.userPubkey, ((Account) other).userPubkey)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.relays, ((Account) other).relays)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on every field, so bunkerUri, userPubkey and relays must be
        // non-null to hash even though equals tolerates null in them.
        int result = this.bunkerUri.hashCode();
        result = result * 31 + this.signerPubkey.hashCode();
        result = result * 31 + this.userPubkey.hashCode();
        result = result * 31 + this.relays.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Account(bunkerUri=");
        sb.append(this.bunkerUri);
        sb.append(", signerPubkey=");
        sb.append(this.signerPubkey);
        sb.append(", userPubkey=");
        sb.append(this.userPubkey);
        sb.append(", relays=");
        sb.append(this.relays);
        sb.append(')');
        return sb.toString();
    }

}
