/*
 * Binds a feature registry and one feature into a deferred call. Invoke passes both, registry
 * first, to a FeatureRegistry method picked by the stored index.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.Feature;
import io.modelcontextprotocol.kotlin.sdk.server.FeatureRegistry;

import kotlin.jvm.functions.Function0;

public final class FeatureRegistryFeatureSupplier implements Function0 {
    public final int index;
    public final FeatureRegistry registry;
    public final Feature feature;

    public FeatureRegistryFeatureSupplier(FeatureRegistry featureRegistry, Feature feature, int index) {
        this.index = index;
        this.registry = featureRegistry;
        this.feature = feature;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        Feature feature = this.feature;
        FeatureRegistry featureRegistry = this.registry;
        // Index 0 selects FeatureRegistry.i and every other value selects FeatureRegistry.k, so
        // only zero needs to be matched exactly.
        switch (kind) {
            case 0:
                return FeatureRegistry.i(featureRegistry, feature);
            default:
                return FeatureRegistry.k(featureRegistry, feature);
        }
    }
}
