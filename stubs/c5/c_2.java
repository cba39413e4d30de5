// Stand-in for androidx.core's Pools.Pool under its renamed name c5.c_2: c is release, d is acquire.
package c5;

public interface c_2<T> {
    /** Puts the instance back; false when the pool is full. */
    boolean c(T instance);

    /** An instance from the pool, or null when it is empty. */
    T d();
}
