/*
 * Immutable signer session record with value equality over six fields. The client private key is a
 * byte array, so equals and hashCode work on its contents, and toString never prints it.
 */
package nostr;

import java.util.Arrays;
import java.util.List;

/**
 * A signer session: bunker URI, the client's key pair, the signer and user public keys
 * and the relays.
 */
public final class Session {

    public final String       bunkerUri;
    /**
     * The array is stored as passed, not copied, so later changes through another reference alter
     * this session's equality and hash.
     */
    public final byte[]       clientPrivateKey;
    public final String       clientPublicKey;
    public final String       signerPubkey;
    public final String       userPubkey;
    public final List<String> relays;

    public Session(
        String       bunkerUri,
        byte[]       clientPrivateKey,
        String       clientPublicKey,
        String       signerPubkey,
        String       userPubkey,
        List<String> relays
    ) {
        this.bunkerUri = bunkerUri;
        this.clientPrivateKey = clientPrivateKey;
        this.clientPublicKey = clientPublicKey;
        this.signerPubkey = signerPubkey;
        this.userPubkey = userPubkey;
        this.relays = relays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Session)) return false;

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.bunkerUri, ((Session) other).bunkerUri)) {

        } else {
            return false;
        }

        // The private key is compared by its bytes.
        if (Arrays.equals(this.clientPrivateKey, ((Session) other).clientPrivateKey)) {

        } else {
            return false;
        }

        // clientPublicKey and signerPubkey are compared with their own equals, so they must be
        // non-null.
        if (this.clientPublicKey.equals(((Session) other).clientPublicKey)) {

        } else {
            return false;
        }

        if (this.signerPubkey.equals(((Session) other).signerPubkey)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.userPubkey, ((Session) other).userPubkey)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.relays, ((Session) other).relays)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // bunkerUri, userPubkey and relays are dereferenced here although equals compares them
        // null-tolerantly, so they must be non-null to hash; Arrays.hashCode gives 0 for a null
        // key.
        int result = this.bunkerUri.hashCode();
        result = result * 31 + Arrays.hashCode(this.clientPrivateKey);
        result = result * 31 + this.clientPublicKey.hashCode();
        result = result * 31 + this.signerPubkey.hashCode();
        result = result * 31 + this.userPubkey.hashCode();
        result = result * 31 + this.relays.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Session(bunkerUri=");
        sb.append(this.bunkerUri);
        sb.append(", clientPrivateKey=");
        // Only "null" or "[hidden]" is printed for the key, so the output never contains its
        // bytes.
        sb.append(this.clientPrivateKey == null ? "null" : "[hidden]");
        sb.append(", clientPublicKey=");
        sb.append(this.clientPublicKey);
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
