// Stand-in for Guava's Futures.immediateFuture under its renamed name: a result that is there at once.
package app.futures;

import app.concurrent.FutureResult;

public final class ImmediateResults {
    private ImmediateResults() {
    }

    public static FutureResult of(Object value) {
        return () -> value;
    }
}
