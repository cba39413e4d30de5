// Stand-in for a lambda body of ktor-server-sse's ServerSSESession.kt under its minified name ServerSSESessionKt.a:
// the empty default heartbeat configuration block.
package io.ktor.server.sse;

import kotlin.Unit;

public final class ServerSSESessionKt {
    private ServerSSESessionKt() {
    }

    public static Object a(Heartbeat heartbeat) {
        return Unit.INSTANCE;
    }
}
