// Stand-in for CameraX's HandlerScheduledFuture under the renamed name scheduling.HandlerScheduledFuture: a task
// posted to a handler; when it runs it calls the callable and resolves the completer held in completerRef (taken
// out, so a cancelled task is not resolved).
package scheduling;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.b_2;

public class HandlerScheduledFuture implements Runnable {
    public final AtomicReference<b_2> completerRef = new AtomicReference<>();
    private final Callable<?> callable;

    public HandlerScheduledFuture(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        b_2 completer = completerRef.getAndSet(null);
        if (completer != null) {
            try {
                completer.a(callable.call());
            } catch (Exception e) {
                completer.b(e);
            }
        }
    }
}
