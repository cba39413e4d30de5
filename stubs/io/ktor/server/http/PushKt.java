// Stand-in for a lambda body of ktor-server-core's Push.kt under its minified name a: the block of
// ApplicationCall.push(pathName, parameters), which points the pushed URL at the path with exactly those parameters.
package io.ktor.server.http;

import io.ktor.http.Parameters;
import io.ktor.server.response.ResponsePushBuilder;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class PushKt {
    private PushKt() {
    }

    public static Unit a(String pathName, Parameters parameters, ResponsePushBuilder builder) {
        builder.encodedPath = pathName;
        builder.parameters.clear();
        for (Map.Entry<String, List<String>> entry : parameters.entries()) {
            builder.appendParameter(entry.getKey(), entry.getValue());
        }
        return Unit.INSTANCE;
    }
}
