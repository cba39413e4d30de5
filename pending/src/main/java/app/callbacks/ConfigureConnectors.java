/*
 * Wraps a connector array in a one-argument callback. Each invoke casts its receiver to
 * ApplicationEngine.Configuration and passes it, with the same array, to EmbeddedServerKt.e when
 * kind is 0 and to EmbeddedServerKt.b otherwise.
 */
package app.callbacks;

import io.ktor.server.engine.ApplicationEngine;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.engine.EngineConnectorConfig;

import kotlin.jvm.functions.Function1;

public final class ConfigureConnectors implements Function1 {
  public final int kind;
  public final EngineConnectorConfig[] connectors;

  public ConfigureConnectors(EngineConnectorConfig[] connectors, int kind) {
    this.kind = kind;
    this.connectors = connectors;
  }

  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      case 0:
        return EmbeddedServerKt.e(connectors, (ApplicationEngine.Configuration) receiver);
      // Every kind other than 0 lands here, not only 1.
      default:
        return EmbeddedServerKt.b(connectors, (ApplicationEngine.Configuration) receiver);
    }
  }
}
