/*
 * Defers a call on one server session. Invoke hands the stored session to one of five
 * FeatureNotificationService methods or to ServerSessionRegistry, depending on the index set at
 * construction, and returns that call's result.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.FeatureNotificationService;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSessionRegistry;

import kotlin.jvm.functions.Function0;

public final class ServerSessionSupplier implements Function0 {
    public final int index;
    public final ServerSession session;

    public ServerSessionSupplier(ServerSession serverSession, int index) {
        this.index = index;
        this.session = serverSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        ServerSession serverSession = this.session;
        // Indexes 0 to 4 map to m, h, l, e and g. Index 5 and every other value fall to
        // ServerSessionRegistry.b, which makes the default the only path that leaves
        // FeatureNotificationService.
        switch (kind) {
            case 0:
                return FeatureNotificationService.m(serverSession);
            case 1:
                return FeatureNotificationService.h(serverSession);
            case 2:
                return FeatureNotificationService.l(serverSession);
            case 3:
                return FeatureNotificationService.e(serverSession);
            case 4:
                return FeatureNotificationService.g(serverSession);
            default:
                return ServerSessionRegistry.b(serverSession);
        }
    }
}
