// Stand-in for androidx.collection's SimpleArrayMap under the renamed name caches.ConstructorCache: a map (here
// a HashMap) created with an initial capacity.
package caches;

import java.util.HashMap;

public final class ConstructorCache extends HashMap<Object, Object> {
    public ConstructorCache(int capacity) {
        super(Math.max(capacity, 1));
    }
}
