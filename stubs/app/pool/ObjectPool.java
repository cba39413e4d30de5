// Stand-in for androidx.core's Pools.SimplePool under the renamed name app.pool.ObjectPool: obtain gives a released
// object (null when none), recycle keeps one up to the pool's size.
package app.pool;

import java.util.ArrayDeque;

public class ObjectPool {
    private final ArrayDeque<Object> free = new ArrayDeque<>();
    private final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public Object obtain() {
        return free.pollLast();
    }

    public boolean recycle(Object instance) {
        if (free.contains(instance)) throw new IllegalStateException("Already in the pool!");
        if (free.size() >= maxSize) return false;
        free.addLast(instance);
        return true;
    }
}
