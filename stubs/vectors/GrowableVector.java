// Stand-in for Compose's MutableVector under the renamed name vectors.GrowableVector.
package vectors;

import java.util.ArrayList;
import java.util.List;

public class GrowableVector {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    /**
     * The initial array is ignored here, while Compose's MutableVector keeps the array it is given
     * as its backing storage.
     */
    public GrowableVector(Object[] initial) {
    }

    public boolean addAll(int index, List<?> elements) {
        items.addAll(index, elements);
        size = items.size();
        return !elements.isEmpty();
    }

    public Object removeAt(int index) {
        Object removed = items.remove(index);
        size = items.size();
        return removed;
    }
}
