// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under its renamed name b_2 (no AAR is served
// here): b is the future the completer resolves, c the future that fires when that one is cancelled; a sets the
// value, b(Throwable) the failure.
package androidx.concurrent.futures;

import futures.SettableFuture;

public final class b_2 {
    /** A tag naming what the completer waits for (the class or text it was given). */
    public Object a;
    public SettableFuture b = new SettableFuture();
    public SettableFuture c = new SettableFuture();

    public b_2() {
        b.whenComplete((value, error) -> {
            if (b.isCancelled() && c != null) {
                c.complete(null);
            }
        });
    }

    /** set(value): true when this call resolved the future. */
    public boolean a(Object value) {
        return b.complete(value);
    }

    /** setException(error). */
    public boolean b(Throwable error) {
        return b.completeExceptionally(error);
    }
}
