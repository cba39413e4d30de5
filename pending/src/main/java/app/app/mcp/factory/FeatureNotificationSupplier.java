/*
 * Captures a name and a server session so that a FeatureNotificationService call can run later
 * through invoke. The index fixed at construction decides which of four calls runs, and each of
 * them receives the same name and session in that order.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.FeatureNotificationService;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;

import kotlin.jvm.functions.Function0;

public final class FeatureNotificationSupplier implements Function0 {
    public final int index;
    public final String name;
    public final ServerSession session;

    public FeatureNotificationSupplier(String name, ServerSession serverSession, int index) {
        this.index = index;
        this.name = name;
        this.session = serverSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        ServerSession serverSession = this.session;
        String name = this.name;
        // Indexes 0, 1 and 2 map to c, a and p. Anything else lands on d, so an out-of-range index
        // never throws here.
        switch (kind) {
            case 0:
                return FeatureNotificationService.c(name, serverSession);
            case 1:
                return FeatureNotificationService.a(name, serverSession);
            case 2:
                return FeatureNotificationService.p(name, serverSession);
            default:
                return FeatureNotificationService.d(name, serverSession);
        }
    }
}
