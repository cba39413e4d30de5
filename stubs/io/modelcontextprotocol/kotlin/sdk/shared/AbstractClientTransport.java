// Stand-in for the MCP Kotlin SDK's AbstractClientTransport (not rebuilt); f is its minified message lambda for a state change
// that is not allowed.
package io.modelcontextprotocol.kotlin.sdk.shared;

public abstract class AbstractClientTransport {
    public static Object f(ClientTransportState from, ClientTransportState to) {
        return "Invalid transport state transition: " + from + " -> " + to;
    }
}
