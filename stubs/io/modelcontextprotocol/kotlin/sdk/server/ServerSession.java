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
}
