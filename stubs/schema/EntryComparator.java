// Stand-in for the compareBy { it.key } comparators of Room's index reader under the renamed name schema.EntryComparator (both kinds order map entries by their integer key).
package schema;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator<Map.Entry<Integer, ?>> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry<Integer, ?> a, Map.Entry<Integer, ?> b) {
        return Integer.compare(a.getKey(), b.getKey());
    }
}
