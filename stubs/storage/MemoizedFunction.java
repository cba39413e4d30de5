// Stand-in for kotlin-reflect's MemoizedFunctionToNotNull under its renamed name storage.MemoizedFunction: computes each key once and keeps the result.
package storage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Unlike kotlin-reflect's lock-based version, no lock is held, so racing threads may both compute
 * a key; putIfAbsent keeps whichever result was stored first.
 */
public final class MemoizedFunction implements Function1<Object, Object> {
    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();
    private final Function1 compute;

    public MemoizedFunction(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public Object invoke(Object key) {
        Object value = values.get(key);
        if (value == null) {
            value = compute.invoke(key);
            if (value == null) {
                throw new IllegalStateException("memoized function returned null for " + key);
            }
            Object earlier = values.putIfAbsent(key, value);
            if (earlier != null) {
                value = earlier;
            }
        }
        return value;
    }
}
