// Stand-in for Glide's LruArrayPool under its renamed name e3.i0_2 (also called as engine.BufferPool): h an array of at least the size asked for (a pooled one when one fits), l gives an array back to the pool.
package e3;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class i0_2 implements engine.BufferPool {
    private static final int MAX_POOLED = 8;
    private final List<Object> pooled = new ArrayList<>();

    @Override
    public synchronized Object h(int size, Class<?> arrayClass) {
        for (Iterator<Object> it = pooled.iterator(); it.hasNext(); ) {
            Object array = it.next();
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                it.remove();
                return array;
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    @Override
    public synchronized void l(Object array) {
        if (pooled.size() == MAX_POOLED) {
            pooled.remove(0);
        }
        pooled.add(array);
    }
}
