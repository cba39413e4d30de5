// Stand-in for Compose's SaveableHolder (rememberSaveable's state) under the renamed name registry.CacheState:
// keeps the registry, key, saver and value; flush registers the value provider under the key.
package registry;

public final class CacheState {
    public Registry registry;
    public String key;
    public Merger holder;
    public Object data;
    public Object[] listeners;
    public CacheEntry resource;

    /** Registers a provider that saves the current value through the saver; needs no entry registered yet. */
    public void flush() {
        if (resource != null) {
            throw new IllegalArgumentException("entry(" + resource + ") is not null");
        }
        Registry r = registry;
        if (r != null && key != null) {
            resource = r.register(key, () -> holder.merge(this, data));
        }
    }
}
