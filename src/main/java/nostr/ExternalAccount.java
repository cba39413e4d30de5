/*
 * Immutable pairing of a signer app's package name with the user's public key, compared, hashed
 * and printed by both fields.
 */
package nostr;

/** An account held by an external signer app. */
public final class ExternalAccount {

    public final String packageName;
    public final String userPubkey;

    public ExternalAccount(String packageName, String userPubkey) {
        this.packageName = packageName;
        this.userPubkey = userPubkey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExternalAccount)) return false;

        // Both fields are compared and hashed by calling their own methods, so neither may be
        // null; packageName is checked first.
        if (this.packageName.equals(((ExternalAccount) other).packageName)) {

        } else {
            return false;
        }

        if (this.userPubkey.equals(((ExternalAccount) other).userPubkey)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.packageName.hashCode();
        result = result * 31 + this.userPubkey.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ExternalAccount(packageName=" + this.packageName + ", userPubkey=" + this.userPubkey + ")";
    }

}
