// Stand-in for the MCP Kotlin SDK's StreamableHttpServerTransport (not rebuilt); e is its minified zero-argument
// log-message lambda.
package io.modelcontextprotocol.kotlin.sdk.server;

public class StreamableHttpServerTransport {
    public static Object e() {
        return "Streamable HTTP transport closed";
    }
}
