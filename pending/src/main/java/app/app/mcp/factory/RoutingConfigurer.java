/*
 * Adapts a Ktor routing setup step to Kotlin's one-argument function interface. It stores a DNS
 * rebinding protection flag, two lists, a timeout and a block. On invoke it passes them, together
 * with the received receiver, to a KtorServerKt method. The index decides whether that argument is
 * treated as a Route or as a Routing.
 */
package app.mcp.factory;

import io.ktor.server.routing.Route;
import io.ktor.server.routing.Routing;
import io.modelcontextprotocol.kotlin.sdk.server.KtorServerKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RoutingConfigurer implements Function1 {
    public final int index;
    public final Function1 block;
    public final boolean enableDnsRebindingProtection;
    public final List first;
    public final List second;
    public final long timeoutMillis;

    public RoutingConfigurer(boolean enableDnsRebindingProtection, List first, List second, long timeoutMillis, Function1 block, int index) {
        this.index = index;
        this.enableDnsRebindingProtection = enableDnsRebindingProtection;
        this.first = first;
        this.second = second;
        this.timeoutMillis = timeoutMillis;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Index 0 casts the argument to Route and calls KtorServerKt.m. Any other index casts it
        // to Routing and calls KtorServerKt.a. A value not of the cast type throws
        // ClassCastException before either call runs.
        switch (this.index) {
            case 0:
                Function1 routeBlock = this.block;
                return KtorServerKt.m(this.enableDnsRebindingProtection, this.first, this.second, this.timeoutMillis, routeBlock, (Route) value);
            default:
                Function1 callback = this.block;
                return KtorServerKt.a(this.enableDnsRebindingProtection, this.first, this.second, this.timeoutMillis, callback, (Routing) value);
        }
    }
}
