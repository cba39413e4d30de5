// Stand-in for the MCP Kotlin SDK's SseServerTransport (not rebuilt); e is its minified completion handler of the SSE session,
// which closes the transport (once).
package io.modelcontextprotocol.kotlin.sdk.server;

public class SseServerTransport {
    public final String sessionId;
    public volatile boolean closed;
    public Runnable onClose;

    public SseServerTransport(String sessionId) {
        this.sessionId = sessionId;
    }

    public static Object e(SseServerTransport transport, Throwable cause) {
        if (!transport.closed) {
            transport.closed = true;
            if (transport.onClose != null) {
                transport.onClose.run();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
