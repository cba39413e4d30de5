// Stand-in for ktor-server-core's ServerConfigBuilder: only the application modules that embeddedServer adds.
package io.ktor.server.application;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class ServerConfigBuilder {
    /** The modules, each an Application.() -> Unit, in the order they were added. */
    public final List<Function1> modules = new ArrayList<>();

    public void module(Function1 body) {
        modules.add(body);
    }
}
