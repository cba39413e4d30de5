// Stand-in for androidx.concurrent's ResolvableFuture under the renamed name futures.SettableFuture: a future
// set from outside; addListener runs the listener on the executor once the future is done.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class SettableFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
