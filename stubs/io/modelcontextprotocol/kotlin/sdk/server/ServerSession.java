// Stand-in for the MCP Kotlin SDK's ServerSession (not rebuilt); y is its minified handler of the client's initialized
// notification: it runs the session's onInitialized callback and answers with a completed Deferred.
package io.modelcontextprotocol.kotlin.sdk.server;

import io.modelcontextprotocol.kotlin.sdk.types.InitializedNotification;

import kotlinx.coroutines.CompletableDeferredKt;

public class ServerSession {
    /** Run when the client says it is initialized; null for nothing. */
    public Runnable onInitialized;
    public volatile boolean initialized;

    public static Object y(ServerSession session, InitializedNotification notification) {
        session.initialized = true;
        if (session.onInitialized != null) {
            session.onInitialized.run();
        }
        return CompletableDeferredKt.CompletableDeferred(kotlin.Unit.INSTANCE);
    }

    // w, C, z, v, G, H, x, E and J are its minified zero-argument log-message lambdas: each gives the text of one log
    // line of the session.
    public static Object w() {
        return "Handling initialize request";
    }

    public static Object C() {
        return "Client initialized";
    }

    public static Object z() {
        return "Sending ping";
    }

    public static Object v() {
        return "Listing tools";
    }

    public static Object G() {
        return "Calling tool";
    }

    public static Object H() {
        return "Listing prompts";
    }

    public static Object x() {
        return "Getting prompt";
    }

    public static Object E() {
        return "Listing resources";
    }

    public static Object J() {
        return "Reading resource";
    }

    /** The session id; null until one is given. */
    public volatile String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    // A, B, I and D are its minified log-message lambdas of the capability checks for a method.
    public static Object A(io.modelcontextprotocol.kotlin.sdk.types.Method method) {
        return "Asserting capability for method: " + method.getValue();
    }

    public static Object B(io.modelcontextprotocol.kotlin.sdk.types.Method method) {
        return "Asserting notification capability for method: " + method.getValue();
    }

    public static Object I(io.modelcontextprotocol.kotlin.sdk.types.Method method) {
        return "Asserting request handler capability for method: " + method.getValue();
    }

    public static Object D(io.modelcontextprotocol.kotlin.sdk.types.Method method) {
        return "Server does not support logging (required for " + method + ")";
    }

    // u and K chain close handlers: the one set before runs first, then the new one.
    public static Object u(kotlin.jvm.functions.Function0 previous, kotlin.jvm.functions.Function0 block) {
        previous.invoke();
        block.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static Object K(kotlin.jvm.functions.Function0 previous, kotlin.jvm.functions.Function0 block) {
        previous.invoke();
        block.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
