/*
 * Wraps a NostrConnectApproval with a flag marking a connect request, compared as a value on both
 * fields; the two getters return the fields unchanged.
 */
package nostr;

public final class NostrConnectMessage {
    public final NostrConnectApproval approval;
    public final boolean isConnectRequest;

    public NostrConnectMessage(NostrConnectApproval approval, boolean isConnectRequest) {
        this.approval = approval;
        this.isConnectRequest = isConnectRequest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NostrConnectMessage)) return false;
        NostrConnectMessage nostrConnectMessage = (NostrConnectMessage) obj;
        // The approval is compared with its own equals, so two messages match only when signer
        // pubkey, request id and the flag all match.
        return this.approval.equals(nostrConnectMessage.approval) && this.isConnectRequest == nostrConnectMessage.isConnectRequest;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; that is added to 31 times the
        // approval's hash.
        return Boolean.hashCode(this.isConnectRequest) + (this.approval.hashCode() * 31);
    }

    public final String toString() {
        return "NostrConnectMessage(approval=" + this.approval + ", isConnectRequest=" + this.isConnectRequest + ")";
    }

    /** The signer's answer, as SourceTaskCoroutine.connectBunker reads the awaited connect. */
    public NostrConnectApproval getResponse() {
        return approval;
    }

    /** A connect request is acknowledged before the user's key is asked for. */
    public boolean getNeedsAck() {
        return isConnectRequest;
    }
}
