/*
 * Defers one call on a stored set of tool-call request parameters until invoke runs, exposed
 * through Kotlin's no-argument function interface. An integer index, fixed at construction,
 * chooses which Server method receives those parameters.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.Server;
import io.modelcontextprotocol.kotlin.sdk.types.CallToolRequestParams;

import kotlin.jvm.functions.Function0;

public final class CallToolRequestSupplier implements Function0 {
    public final int index;
    public final CallToolRequestParams params;

    public CallToolRequestSupplier(CallToolRequestParams callToolRequestParams, int index) {
        this.index = index;
        this.params = callToolRequestParams;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        CallToolRequestParams callToolRequestParams = this.params;
        // Indexes 0, 1 and 2 each pick their own Server method. Any other value, negative or
        // large, falls through to Server.h.
        switch (kind) {
            case 0:
                return Server.v(callToolRequestParams);
            case 1:
                return Server.J(callToolRequestParams);
            case 2:
                return Server.c(callToolRequestParams);
            default:
                return Server.h(callToolRequestParams);
        }
    }
}
