// Stand-in for Glide's ArrayPool under the renamed name engine.BufferPool (e3.i0_2, Glide's LruArrayPool, implements it): h an array of at least size elements, l gives one back.
package engine;

public interface BufferPool {
    Object h(int size, Class<?> arrayClass);

    void l(Object array);
}
