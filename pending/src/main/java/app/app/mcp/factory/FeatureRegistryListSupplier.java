/*
 * Holds a feature registry and a list and, when invoked, forwards them together to one of three
 * FeatureRegistry methods. The index given at construction chooses the method.
 */
package app.mcp.factory;

import io.modelcontextprotocol.kotlin.sdk.server.FeatureRegistry;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FeatureRegistryListSupplier implements Function0 {
    public final int index;
    public final FeatureRegistry registry;
    public final List list;

    public FeatureRegistryListSupplier(FeatureRegistry featureRegistry, List list, int index) {
        this.index = index;
        this.registry = featureRegistry;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.index;
        List list = this.list;
        FeatureRegistry featureRegistry = this.registry;
        // Index 0 goes to a, 1 goes to n, and any other index goes to d. The list reference is
        // passed on exactly as it was stored.
        switch (kind) {
            case 0:
                return FeatureRegistry.a(featureRegistry, list);
            case 1:
                return FeatureRegistry.n(featureRegistry, list);
            default:
                return FeatureRegistry.d(featureRegistry, list);
        }
    }
}
