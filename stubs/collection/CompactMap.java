// Stand-in for androidx.collection's ArrayMap under the renamed name collection.CompactMap: a map
// (a HashMap here; ArrayMap only packs its entries tighter).
package collection;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
}
