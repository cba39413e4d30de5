// Stand-in for ktor-server-host-common's ApplicationEngine (Ktor's server is not rebuilt here): only its
// Configuration, holding the engine's connectors.
package io.ktor.server.engine;

import java.util.ArrayList;
import java.util.List;

public interface ApplicationEngine {
    class Configuration {
        public final List<EngineConnectorConfig> connectors = new ArrayList<>();
    }
}
