// Stand-in for androidx.collection's SimpleArrayMap (object to start time) under the renamed name collections.TimestampMap.
package collections;

import java.util.HashMap;

public class TimestampMap extends HashMap<Object, Long> {
}
