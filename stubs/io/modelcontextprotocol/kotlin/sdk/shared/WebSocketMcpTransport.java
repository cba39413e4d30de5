// Stand-in for the MCP Kotlin SDK's WebSocketMcpTransport (not rebuilt); e is its minified log-message lambda for
// the transport starting; i closes it when its websocket session ends.
package io.modelcontextprotocol.kotlin.sdk.shared;

public class WebSocketMcpTransport {
    public static Object e(WebSocketMcpTransport transport) {
        return "Starting websocket transport " + transport;
    }

    /** Whether the websocket session has ended. */
    public volatile boolean closed;
    /** Told when the transport closes; null for nobody. */
    public Runnable onClose;

    /** i: the websocket session's completion handler, which closes the transport (once). */
    public static Object i(WebSocketMcpTransport transport, Throwable cause) {
        if (!transport.closed) {
            transport.closed = true;
            if (transport.onClose != null) {
                transport.onClose.run();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
