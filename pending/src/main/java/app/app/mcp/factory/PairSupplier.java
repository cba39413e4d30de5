/*
 * Combines two stored no-argument functions into one deferred call. Invoke passes both, first then
 * second, to a Server, ServerSession or AbstractTransport method picked by the index. This class
 * never calls either stored function itself.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.Server;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;
import io.modelcontextprotocol.kotlin.sdk.shared.AbstractTransport;

import kotlin.jvm.functions.Function0;

public final class PairSupplier implements Function0 {
    public final int index;
    public final Function0 first;
    public final Function0 second;

    public PairSupplier(Function0 first, Function0 second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        Function0 second = this.second;
        Function0 first = this.first;
        // Indexes 0 and 1 use Server, 2 and 3 use ServerSession, and any other value uses
        // AbstractTransport.b.
        switch (kind) {
            case 0:
                return Server.G(first, second);
            case 1:
                return Server.p(first, second);
            case 2:
                return ServerSession.u(first, second);
            case 3:
                return ServerSession.K(first, second);
            default:
                return AbstractTransport.b(first, second);
        }
    }
}
