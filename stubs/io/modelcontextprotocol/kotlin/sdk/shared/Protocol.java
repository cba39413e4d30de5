// Stand-in for the MCP Kotlin SDK's Protocol (not rebuilt); g and s are its minified log-message lambdas (an error
// received, a request received).
package io.modelcontextprotocol.kotlin.sdk.shared;

import io.modelcontextprotocol.kotlin.sdk.types.Request;

public class Protocol {
    public static Object g(Error error) {
        return "Error received: " + error;
    }

    public static Object s(Request request) {
        return "Received request: " + request.getMethod();
    }

    // f, a and i are its minified log-message lambdas of an incoming notification.
    public static Object f(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCNotification notification) {
        return "Received notification: " + notification.getMethod();
    }

    public static Object a(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCNotification notification) {
        return "No handler found for notification: " + notification.getMethod();
    }

    public static Object i(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCNotification notification) {
        return "Error handling notification: " + notification.getMethod();
    }

    // l, c, j, o, d and e are its minified log-message lambdas of an incoming request.
    public static Object l(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest request) {
        return "Received request: " + request.getMethod() + " (id: " + request.getId() + ")";
    }

    public static Object c(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest request) {
        return "No handler found for request: " + request.getMethod();
    }

    public static Object j(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest request) {
        return "Error handling request: " + request.getMethod() + " (id: " + request.getId() + ")";
    }

    public static Object o(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest request) {
        return "Failed to send error response for request: " + request.getMethod() + " (id: " + request.getId() + ")";
    }

    public static Object d(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest request) {
        return "Failed to send busy rejection for request id: " + request.getId();
    }

    public static Object e(io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest request) {
        return "Registering progress handler for request id: " + request.getId();
    }

    /** Told of a transport error; null for nobody. */
    public kotlin.jvm.functions.Function1 onError;
    /** Progress handlers by progress token. */
    public final java.util.Map<Object, kotlin.jvm.functions.Function1> progressHandlers = new java.util.concurrent.ConcurrentHashMap<>();

    /** h: the transport's error handler, passed on to onError. */
    public static Object h(Protocol protocol, Throwable error) {
        if (protocol.onError != null) {
            protocol.onError.invoke(error);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** p: the progress-notification handler, which hands the notification to the handler of its token. */
    public static Object p(Protocol protocol, io.modelcontextprotocol.kotlin.sdk.types.ProgressNotification notification) {
        kotlin.jvm.functions.Function1 handler = protocol.progressHandlers.get(notification.progressToken);
        if (handler != null) {
            handler.invoke(notification);
        }
        return kotlin.Unit.INSTANCE;
    }
}
