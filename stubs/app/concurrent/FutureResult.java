// Stand-in for Guava's ListenableFuture under its renamed name: a result that is there or failed.
package app.concurrent;

public interface FutureResult {
    Object get() throws Exception;
}
