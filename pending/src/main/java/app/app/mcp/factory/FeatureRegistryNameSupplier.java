/*
 * Defers a FeatureRegistry call that takes the registry and a name. The index fixed at
 * construction selects among six methods, and invoke returns that method's result unchanged.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.FeatureRegistry;

import kotlin.jvm.functions.Function0;

public final class FeatureRegistryNameSupplier implements Function0 {
    public final int index;
    public final FeatureRegistry registry;
    public final String name;

    public FeatureRegistryNameSupplier(FeatureRegistry featureRegistry, String name, int index) {
        this.index = index;
        this.registry = featureRegistry;
        this.name = name;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        String name = this.name;
        FeatureRegistry featureRegistry = this.registry;
        // Indexes 0 to 4 map to l, b, m, j and g in that order. Index 5 and any other value,
        // including negatives, go to f, so giving 5 its own case would change which method current
        // callers that pass 5 reach.
        switch (kind) {
            case 0:
                return FeatureRegistry.l(featureRegistry, name);
            case 1:
                return FeatureRegistry.b(featureRegistry, name);
            case 2:
                return FeatureRegistry.m(featureRegistry, name);
            case 3:
                return FeatureRegistry.j(featureRegistry, name);
            case 4:
                return FeatureRegistry.g(featureRegistry, name);
            default:
                return FeatureRegistry.f(featureRegistry, name);
        }
    }
}
