// Stand-in for the MCP Kotlin SDK's WebSocketMcpServerTransport (not rebuilt); j is its minified zero-argument
// log-message lambda.
package io.modelcontextprotocol.kotlin.sdk.server;

public class WebSocketMcpServerTransport {
    public static Object j() {
        return "WebSocket MCP server transport started";
    }
}
