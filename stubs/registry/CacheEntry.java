// Stand-in for Compose's SaveableStateRegistry.Entry under the renamed name registry.CacheEntry: what registry.Registry.register returns; unregister removes the provider.
package registry;

public interface CacheEntry {
    void unregister();
}
