// Stand-in for ktor-server-host-common's EngineConnectorConfig (Ktor's server is not rebuilt here): one
// connector an engine listens on; no member of it is read in the tree.
package io.ktor.server.engine;

public interface EngineConnectorConfig {
}
