// Stand-in for a sized lookup table under the renamed name util.SizedRegistry (its library is not
// known; its callers only make one with an initial capacity): a map of that capacity.
package util;

import java.util.HashMap;

public class SizedRegistry<K, V> extends HashMap<K, V> {
    public SizedRegistry(int initialCapacity) {
        super(initialCapacity);
    }
}
