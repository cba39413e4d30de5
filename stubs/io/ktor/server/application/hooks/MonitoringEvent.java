// Stand-in for ktor-server-core's MonitoringEvent hook; a is its minified subscription lambda, which hands each
// event's parameter to the installed handler.
package io.ktor.server.application.hooks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MonitoringEvent {
    private MonitoringEvent() {
    }

    public static Object a(Object param, Function1 handler) {
        handler.invoke(param);
        return Unit.INSTANCE;
    }
}
