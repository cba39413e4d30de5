/*
 * Response record carrying the request id and an optional result and error, both nullable. equals
 * and hashCode treat a null result or error as a value of its own, so null and the empty string
 * differ.
 */
package nostr;

import format.MessageFormat;
import kotlin.jvm.internal.Intrinsics;
import text.BuilderEndings;

public final class RpcResponse {
    public final String error;
    public final String id;
    public final String result;

    public RpcResponse(String id, String result, String error) {
        this.id = id;
        this.result = result;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RpcResponse) {
                RpcResponse rpcResponse = (RpcResponse) other;
                // id must be non-null because it is dereferenced; result and error are compared
                // null-safely.
                if (this.id.equals(rpcResponse.id) && Intrinsics.areEqual(this.result, rpcResponse.result) && Intrinsics.areEqual(this.error, rpcResponse.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((id*31 + hash(result))*31 + hash(error)), with null counting as 0. For
        // example, when both result and error are null the hash is id.hashCode() * 961.
        int hashCode = this.id.hashCode() * 31;
        String result = this.result;
        int hashCode2 = (hashCode + (result == null ? 0 : result.hashCode())) * 31;
        String error = this.error;
        return hashCode2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A null result or error is printed as "null".
        return BuilderEndings.endWithString(MessageFormat.startBuilder("RpcResponse(id=", this.id, ", result=", this.result, ", error="), this.error, ")");
    }
}
