// Stand-in for lambda bodies of ktor-server-core's embeddedServer.kt under their minified names: k is the
// serverConfig block that adds the given module; e and b are the configure blocks of the two embeddedServer
// overloads that take connectors, each adding them to the engine configuration.
package io.ktor.server.engine;

import io.ktor.server.application.ServerConfigBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmbeddedServerKt {
    private EmbeddedServerKt() {
    }

    public static Object k(Function1 module, ServerConfigBuilder builder) {
        builder.module(module);
        return Unit.INSTANCE;
    }

    public static Object e(EngineConnectorConfig[] connectors, ApplicationEngine.Configuration configuration) {
        java.util.Collections.addAll(configuration.connectors, connectors);
        return Unit.INSTANCE;
    }

    public static Object b(EngineConnectorConfig[] connectors, ApplicationEngine.Configuration configuration) {
        java.util.Collections.addAll(configuration.connectors, connectors);
        return Unit.INSTANCE;
    }
}
