// Stand-in for the MCP Kotlin SDK's JSONRPCNotification (not rebuilt): a notification known by its method name.
package io.modelcontextprotocol.kotlin.sdk.types;

public class JSONRPCNotification {
    public final String method;

    public JSONRPCNotification(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
