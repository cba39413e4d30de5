/*
 * Wraps message-creation request parameters in a no-argument Kotlin function. When invoked, it
 * hands them to one of two ClientConnectionImpl methods, picked by the stored index.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.ClientConnectionImpl;
import io.modelcontextprotocol.kotlin.sdk.types.CreateMessageRequestParams;

import kotlin.jvm.functions.Function0;

public final class CreateMessageSupplier implements Function0 {
    public final int index;
    public final CreateMessageRequestParams params;

    public CreateMessageSupplier(CreateMessageRequestParams createMessageRequestParams, int index) {
        this.index = index;
        this.params = createMessageRequestParams;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        CreateMessageRequestParams createMessageRequestParams = this.params;
        // Only 0 reaches ClientConnectionImpl.b. Every other index, such as 1 or -1, goes to
        // ClientConnectionImpl.j.
        switch (kind) {
            case 0:
                return ClientConnectionImpl.b(createMessageRequestParams);
            default:
                return ClientConnectionImpl.j(createMessageRequestParams);
        }
    }
}
