// Stand-in for a library countdown of callbacks under the renamed name app.codec.CallbackCounter: remaining calls
// counted down under lock; complete when it reaches zero; failure recorded when it goes below.
package app.codec;

import java.util.concurrent.CompletableFuture;

public class CallbackCounter {
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public Throwable failure;
    public final CompletableFuture<Void> done = new CompletableFuture<>();

    public CallbackCounter(long expected) {
        this.remaining = expected;
    }

    public void complete() {
        done.complete(null);
    }
}
