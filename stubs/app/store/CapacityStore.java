// Stand-in for a library bounded store under the renamed name app.store.CapacityStore: keeps the newest capacity items.
package app.store;

import java.util.ArrayDeque;

public class CapacityStore extends ArrayDeque<Object> {
    public final int capacity;

    public CapacityStore(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void addLast(Object item) {
        if (size() == capacity) pollFirst();
        super.addLast(item);
    }
}
