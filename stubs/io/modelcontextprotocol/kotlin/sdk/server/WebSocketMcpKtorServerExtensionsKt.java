// Stand-in for the MCP Kotlin SDK's WebSocketMcpKtorServerExtensions.kt (not rebuilt); c is its minified zero-argument
// log-message lambda.
package io.modelcontextprotocol.kotlin.sdk.server;

public final class WebSocketMcpKtorServerExtensionsKt {
    private WebSocketMcpKtorServerExtensionsKt() {
    }

    public static Object c() {
        return "New WebSocket MCP connection";
    }
}
