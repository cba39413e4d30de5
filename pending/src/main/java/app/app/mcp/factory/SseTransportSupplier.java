/*
 * Wraps an SSE server transport in a no-argument function. Its invoke forwards the transport to
 * one of three KtorServerKt methods chosen by the stored index.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.KtorServerKt;
import io.modelcontextprotocol.kotlin.sdk.server.SseServerTransport;

import kotlin.jvm.functions.Function0;

public final class SseTransportSupplier implements Function0 {
    public final int index;
    public final SseServerTransport transport;

    public SseTransportSupplier(SseServerTransport sseServerTransport, int index) {
        this.index = index;
        this.transport = sseServerTransport;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        SseServerTransport sseServerTransport = this.transport;
        // Index 0 reaches d and index 1 reaches l. Any other index, whether 2, beyond or negative,
        // reaches k.
        switch (kind) {
            case 0:
                return KtorServerKt.d(sseServerTransport);
            case 1:
                return KtorServerKt.l(sseServerTransport);
            default:
                return KtorServerKt.k(sseServerTransport);
        }
    }
}
