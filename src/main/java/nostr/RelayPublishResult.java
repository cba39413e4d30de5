/*
 * Records one relay's answer to a publish: the relay, whether it accepted, and an optional reason,
 * compared as a value on all three fields.
 */
package nostr;

import app.export.ResourceUtils;

public final class RelayPublishResult {
    public final String relay;
    public final boolean accepted;
    public final String reason;

    public RelayPublishResult(String relay, boolean accepted, String reason) {
        // relay is required to be non-null here. reason may be null, and equals and hashCode
        // handle that case.
        relay.getClass();
        this.relay = relay;
        this.accepted = accepted;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelayPublishResult)) return false;
        RelayPublishResult relayPublishResult = (RelayPublishResult) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two results that both lack a reason
        // can still match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.relay, relayPublishResult.relay) && this.accepted == relayPublishResult.accepted && kotlin.jvm.internal.Intrinsics.areEqual(this.reason, relayPublishResult.reason);
    }

    public final int hashCode() {
        // ResourceUtils.hashBoolean folds in the relay's hash and the accepted flag, and the
        // reason's hash is added afterwards, with 0 for a null reason.
        int hash = ResourceUtils.hashBoolean(this.relay.hashCode() * 31, 31, this.accepted);
        String reason = this.reason;
        return hash + (reason == null ? 0 : reason.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelayPublishResult(relay=");
        sb.append(this.relay);
        sb.append(", accepted=");
        sb.append(this.accepted);
        sb.append(", reason=");
        return ResourceUtils.appendTwoStrings(sb, this.reason, ")");
    }
}
