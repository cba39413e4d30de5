/*
 * Holds a signer's pubkey and the id of the request it answers, as a value compared on both
 * fields.
 */
package nostr;

import app.strings.StringFormatter;

public final class NostrConnectApproval {
    public final String signerPubkey;
    public final String requestId;

    public NostrConnectApproval(String signerPubkey, String requestId) {
        this.signerPubkey = signerPubkey;
        this.requestId = requestId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NostrConnectApproval)) return false;
        NostrConnectApproval nostrConnectApproval = (NostrConnectApproval) obj;
        // Both strings are compared with equals, so a null field in this object throws rather than
        // matching.
        return this.signerPubkey.equals(nostrConnectApproval.signerPubkey) && this.requestId.equals(nostrConnectApproval.requestId);
    }

    public final int hashCode() {
        // The hash is 31 times the signerPubkey hash plus the requestId hash, so approvals that
        // are equal on both fields hash alike.
        return this.requestId.hashCode() + this.signerPubkey.hashCode() * 31;
    }

    public final String toString() {
        return StringFormatter.concat("NostrConnectApproval(signerPubkey=", this.signerPubkey, ", requestId=",
                this.requestId, ")");
    }
}
