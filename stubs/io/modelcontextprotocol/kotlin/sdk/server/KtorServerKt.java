// Stand-in for the MCP Kotlin SDK's KtorServer.kt (not rebuilt); u is its minified lambda that drops a closed session's transport.
package io.modelcontextprotocol.kotlin.sdk.server;

public final class KtorServerKt {
    private KtorServerKt() {
    }

    public static Object u(TransportManager manager, String sessionId) {
        manager.transports.remove(sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
