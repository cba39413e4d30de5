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
}
