// Stand-in for the MCP Kotlin SDK's JSONRPCRequest (not rebuilt): a request's id and method name.
package io.modelcontextprotocol.kotlin.sdk.types;

public class JSONRPCRequest {
    public final Object id;
    public final String method;

    public JSONRPCRequest(Object id, String method) {
        this.id = id;
        this.method = method;
    }

    public Object getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }
}
