/*
 * Defers one JSON-RPC request as a no-argument Function0. invoke() routes the request to one of
 * six Protocol static methods by the type fixed at construction. Types 0 to 4 each pick their own
 * method, and every other value, negative ones included, goes to Protocol.e.
 */
package app.mcp.bridge;

import io.modelcontextprotocol.kotlin.sdk.shared.Protocol;
import io.modelcontextprotocol.kotlin.sdk.types.JSONRPCRequest;

import kotlin.jvm.functions.Function0;

public final class RequestHandler implements Function0 {

    public final int type;
    public final JSONRPCRequest request;

    public RequestHandler(JSONRPCRequest request, int type) {
        this.type = type;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return Protocol.l(request);
            case 1:
                return Protocol.c(request);
            case 2:
                return Protocol.j(request);
            case 3:
                return Protocol.o(request);
            case 4:
                return Protocol.d(request);
            default:
                return Protocol.e(request);
        }
    }
}
