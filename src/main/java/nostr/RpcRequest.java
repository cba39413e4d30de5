/*
 * Immutable request record holding an id, a JSON event, a method name and a parameter list. equals
 * and hashCode use all four fields, and toString prints them all in that order.
 */
package nostr;

import java.util.List;

import org.json.JSONObject;

import hash.HashCodeUtils;

public final class RpcRequest {
    public final JSONObject event;
    public final String method;
    public final List params;
    public final String requestId;

    public RpcRequest(String requestId, JSONObject event, String method, List params) {
        this.requestId = requestId;
        this.event = event;
        this.method = method;
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RpcRequest) {
                RpcRequest rpcRequest = (RpcRequest) other;
                // org.json's JSONObject does not override equals, so events match only when they
                // are the same object; two requests built from separately parsed but identical
                // events are not equal.
                if (this.requestId.equals(rpcRequest.requestId) && this.event.equals(rpcRequest.event) && this.method.equals(rpcRequest.method) && this.params.equals(rpcRequest.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds requestId, then event, then method with a factor of 31 and adds the params hash
        // last. event uses identity hashing, in line with equals.
        return this.params.hashCode() + HashCodeUtils.combine(this.method, (this.event.hashCode() + (this.requestId.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Labels the id field as "id", not "requestId".
        return "RpcRequest(id=" + this.requestId + ", event=" + this.event + ", method=" + this.method + ", params=" + this.params + ")";
    }
}
