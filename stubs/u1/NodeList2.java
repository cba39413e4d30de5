// Stand-in for Compose's MutableVector under the renamed name u1.NodeList2: items and their count (size).
package u1;

import java.util.Arrays;

public final class NodeList2 {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }
}
