/*
 * Acts as a one-argument error callback bound to a streamable HTTP transport and a session id.
 * When invoked with a Throwable, it passes the transport, id and error to one of two
 * StreamableHttpServerTransport methods chosen by the index.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.StreamableHttpServerTransport;

import kotlin.jvm.functions.Function1;

public final class StreamableHttpErrorHandler implements Function1 {
    public final int index;
    public final String sessionId;
    public final StreamableHttpServerTransport transport;

    public StreamableHttpErrorHandler(StreamableHttpServerTransport streamableHttpServerTransport, String sessionId, int index) {
        this.index = index;
        this.transport = streamableHttpServerTransport;
        this.sessionId = sessionId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.index;
        String sessionId = this.sessionId;
        StreamableHttpServerTransport streamableHttpServerTransport = this.transport;
        // The argument must be a Throwable or null. Any other type makes this cast throw
        // ClassCastException before either method runs.
        Throwable error = (Throwable) value;
        switch (kind) {
            case 0:
                return StreamableHttpServerTransport.f(streamableHttpServerTransport, sessionId, error);
            default:
                return StreamableHttpServerTransport.g(streamableHttpServerTransport, sessionId, error);
        }
    }
}
