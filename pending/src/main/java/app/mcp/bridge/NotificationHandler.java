/*
 * Wraps one JSON-RPC notification with a selector so it can run later as a no-argument Function0.
 * invoke() hands the notification to Protocol.f for type 0 and Protocol.a for type 1, and to
 * Protocol.i for any other value.
 */
package app.mcp.bridge;

import io.modelcontextprotocol.kotlin.sdk.shared.Protocol;
import io.modelcontextprotocol.kotlin.sdk.types.JSONRPCNotification;

import kotlin.jvm.functions.Function0;

public final class NotificationHandler implements Function0 {

    public final int type;
    public final JSONRPCNotification notification;

    public NotificationHandler(JSONRPCNotification notification, int type) {
        this.type = type;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return Protocol.f(notification);
            case 1:
                return Protocol.a(notification);
            default:
                return Protocol.i(notification);
        }
    }
}
