/*
 * Stores a protocol method value and defers a ServerSession call on it. The stored index chooses
 * among four ServerSession methods when invoke runs.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;
import io.modelcontextprotocol.kotlin.sdk.types.Method;

import kotlin.jvm.functions.Function0;

public final class MethodSupplier implements Function0 {
    public final int index;
    public final Method method;

    public MethodSupplier(Method method, int index) {
        this.index = index;
        this.method = method;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        Method method = this.method;
        // Indexes 0, 1 and 2 reach A, B and I. Every other index reaches D, which is also where
        // any unexpected index ends up.
        switch (kind) {
            case 0:
                return ServerSession.A(method);
            case 1:
                return ServerSession.B(method);
            case 2:
                return ServerSession.I(method);
            default:
                return ServerSession.D(method);
        }
    }
}
