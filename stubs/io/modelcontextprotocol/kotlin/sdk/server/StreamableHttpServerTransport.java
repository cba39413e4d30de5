// Stand-in for the MCP Kotlin SDK's StreamableHttpServerTransport (not rebuilt); e is its minified zero-argument
// log-message lambda.
package io.modelcontextprotocol.kotlin.sdk.server;

public class StreamableHttpServerTransport {
    public static Object e() {
        return "Streamable HTTP transport closed";
    }

    /** Open streams by stream id. */
    public final java.util.Map<String, Object> streamsMapping = new java.util.concurrent.ConcurrentHashMap<>();
    /** Told of a transport error; null for nobody. */
    public kotlin.jvm.functions.Function1 onError;

    // f and g are its minified completion handlers of a response stream: both drop the stream; g (event replay) also
    // reports a failure that is not a cancellation.
    public static Object f(StreamableHttpServerTransport transport, String streamId, Throwable cause) {
        transport.streamsMapping.remove(streamId);
        return kotlin.Unit.INSTANCE;
    }

    public static Object g(StreamableHttpServerTransport transport, String streamId, Throwable cause) {
        transport.streamsMapping.remove(streamId);
        if (cause != null && !(cause instanceof java.util.concurrent.CancellationException) && transport.onError != null) {
            transport.onError.invoke(cause);
        }
        return kotlin.Unit.INSTANCE;
    }
}
