// Stand-in for the body of ktor-server-sse's SSE plugin under its minified name SSEKt.a: the plugin installs nothing
// of its own.
package io.ktor.server.sse;

import io.ktor.server.application.PluginBuilder;
import kotlin.Unit;

public final class SSEKt {
    private SSEKt() {
    }

    public static Object a(PluginBuilder builder) {
        return Unit.INSTANCE;
    }
}
