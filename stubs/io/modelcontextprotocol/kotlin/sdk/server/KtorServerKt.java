// Stand-in for the MCP Kotlin SDK's KtorServer.kt (not rebuilt); u is its minified lambda that drops a closed session's transport.
package io.modelcontextprotocol.kotlin.sdk.server;

public final class KtorServerKt {
    private KtorServerKt() {
    }

    public static Object u(TransportManager manager, String sessionId) {
        manager.transports.remove(sessionId);
        return kotlin.Unit.INSTANCE;
    }

    // d, l and k are its minified log-message lambdas of an SSE session.
    public static Object d(SseServerTransport transport) {
        return "Server connection closed for sessionId: " + transport.sessionId;
    }

    public static Object l(SseServerTransport transport) {
        return "Server connected to transport for sessionId: " + transport.sessionId;
    }

    public static Object k(SseServerTransport transport) {
        return "New SSE connection established and stored with sessionId: " + transport.sessionId;
    }

    /** One MCP endpoint set up on a route: DNS-rebinding protection, allowed hosts and origins, timeout and server block. */
    public static final class McpEndpoint {
        public final io.ktor.server.routing.Route route;
        public final boolean enableDnsRebindingProtection;
        public final java.util.List allowedHosts;
        public final java.util.List allowedOrigins;
        public final long timeoutMillis;
        public final kotlin.jvm.functions.Function1 block;

        McpEndpoint(io.ktor.server.routing.Route route, boolean enableDnsRebindingProtection, java.util.List allowedHosts,
                java.util.List allowedOrigins, long timeoutMillis, kotlin.jvm.functions.Function1 block) {
            this.route = route;
            this.enableDnsRebindingProtection = enableDnsRebindingProtection;
            this.allowedHosts = allowedHosts;
            this.allowedOrigins = allowedOrigins;
            this.timeoutMillis = timeoutMillis;
            this.block = block;
        }
    }

    /** The MCP endpoints set up so far (the Ktor server itself is not rebuilt). */
    public static final java.util.List<McpEndpoint> endpoints = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** mcp(...) on a route: records the endpoint. */
    public static void mcp(io.ktor.server.routing.Route route, boolean enableDnsRebindingProtection, java.util.List allowedHosts,
            java.util.List allowedOrigins, long timeoutMillis, kotlin.jvm.functions.Function1 block) {
        endpoints.add(new McpEndpoint(route, enableDnsRebindingProtection, allowedHosts, allowedOrigins, timeoutMillis, block));
    }

    // m and a are its minified route { } and routing { } lambdas: each sets up the MCP endpoint there.
    public static Object m(boolean enableDnsRebindingProtection, java.util.List allowedHosts, java.util.List allowedOrigins,
            long timeoutMillis, kotlin.jvm.functions.Function1 block, io.ktor.server.routing.Route route) {
        mcp(route, enableDnsRebindingProtection, allowedHosts, allowedOrigins, timeoutMillis, block);
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(boolean enableDnsRebindingProtection, java.util.List allowedHosts, java.util.List allowedOrigins,
            long timeoutMillis, kotlin.jvm.functions.Function1 block, io.ktor.server.routing.Routing routing) {
        mcp(routing, enableDnsRebindingProtection, allowedHosts, allowedOrigins, timeoutMillis, block);
        return kotlin.Unit.INSTANCE;
    }
}
