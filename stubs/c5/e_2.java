// Stand-in for androidx.core's Pools.SimplePool under its renamed name c5.e_2: a pool of at most maxPoolSize instances; c is release, d is acquire.
package c5;

public class e_2<T> implements c_2<T> {
    private final Object[] pool;
    private int size;

    public e_2(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @Override
    public boolean c(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size++] = instance;
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T d() {
        if (size == 0) {
            return null;
        }
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }
}
