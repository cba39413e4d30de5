/*
 * Packs prompt request parameters into a no-argument Kotlin function. Its invoke sends them to
 * Server.i for index 0, or to Server.C for any other index.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.Server;
import io.modelcontextprotocol.kotlin.sdk.types.GetPromptRequestParams;

import kotlin.jvm.functions.Function0;

public final class GetPromptRequestSupplier implements Function0 {
    public final int index;
    public final GetPromptRequestParams params;

    public GetPromptRequestSupplier(GetPromptRequestParams getPromptRequestParams, int index) {
        this.index = index;
        this.params = getPromptRequestParams;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        GetPromptRequestParams getPromptRequestParams = this.params;
        // The default covers every non-zero index, so a caller passing 1 and a caller passing 7
        // get the same Server.C call.
        switch (kind) {
            case 0:
                return Server.i(getPromptRequestParams);
            default:
                return Server.C(getPromptRequestParams);
        }
    }
}
