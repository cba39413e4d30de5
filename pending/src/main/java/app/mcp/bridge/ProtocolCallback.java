/*
 * Adapts a Protocol into a one-argument Kotlin function whose behaviour is set by an int at
 * construction; invoke passes the protocol and its argument to one of two static Protocol helpers.
 */
package app.mcp.bridge;

import io.modelcontextprotocol.kotlin.sdk.shared.Protocol;
import io.modelcontextprotocol.kotlin.sdk.types.ProgressNotification;

import kotlin.jvm.functions.Function1;

public final class ProtocolCallback implements Function1 {

    /**
     * Zero routes to Protocol.h; every other value, including negatives, routes to Protocol.p.
     */
    public final int type;
    public final Protocol protocol;

    public ProtocolCallback(Protocol protocol, int type) {
        this.type = type;
        this.protocol = protocol;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 expects a Throwable and any other type a ProgressNotification. A mismatched
        // argument throws ClassCastException.
        switch (type) {
            case 0:
                return Protocol.h(protocol, (Throwable) obj);
            default:
                return Protocol.p(protocol, (ProgressNotification) obj);
        }
    }
}
