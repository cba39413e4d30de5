/*
 * A deferred update that copies a new registry, key, merger, data and listeners into a CacheState
 * when invoked. Only a registry or key change counts as a change. A change removes the listener
 * from any existing resource, clears it and calls flush. It returns y_2.a.
 */
package registry;

import app.core.ResourceHolder;

import jp.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class CacheUpdateAction implements kotlin.jvm.functions.Function0 {
    public final CacheState state;
    public final Merger holder;
    public final Registry newValue;
    public final String key;
    public final Object data;
    public final Object[] listeners;

    public CacheUpdateAction(CacheState cacheState, Merger merger, Registry registry, String key, Object data, Object[] listeners) {
        this.state = cacheState;
        this.holder = merger;
        this.newValue = registry;
        this.key = key;
        this.data = data;
        this.listeners = listeners;
    }

    @Override
    public final Object invoke() {
        boolean changed;
        CacheState cacheState = this.state;
        Registry registry = cacheState.registry;
        Registry newRegistry = this.newValue;
        // The registry is compared by identity, while the key goes through Intrinsics.areEqual.
        if (registry != newRegistry) {
            cacheState.registry = newRegistry;
            changed = true;
        } else {
            changed = false;
        }
        String currentKey = cacheState.key;
        String newKey = this.key;
        if (!Intrinsics.areEqual(currentKey, newKey)) {
            cacheState.key = newKey;
            changed = true;
        }
        // These three are replaced unconditionally and never mark the state as changed.
        cacheState.holder = this.holder;
        cacheState.data = this.data;
        cacheState.listeners = this.listeners;
        CacheEntry resource = cacheState.resource;
        // Example: with the same registry, a key going from "a" to "b" releases the resource,
        // while the same registry and key with new data keeps it. The resource is already null
        // when flush runs.
        if (resource != null && changed) {
            ((ResourceHolder) resource).removeListener();
            cacheState.resource = null;
            cacheState.flush();
        }
        return y_2.a;
    }
}
