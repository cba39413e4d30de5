// Stand-in for the MCP Kotlin SDK's ServerSessionRegistry (not rebuilt); b is its minified log-message lambda of
// adding a session.
package io.modelcontextprotocol.kotlin.sdk.server;

public class ServerSessionRegistry {
    public static Object b(ServerSession session) {
        return "Adding session: " + session.getSessionId();
    }
}
