// Stand-in for CameraX's ListenableFuture chains under the renamed name futures.ChainedFuture: a future over CompletableFuture whose listeners run on an executor once it completes.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ChainedFuture {
    public final CompletableFuture<Object> future;

    public ChainedFuture(CompletableFuture<Object> future) {
        this.future = future;
    }

    public static ChainedFuture completed(Object value) {
        return new ChainedFuture(CompletableFuture.completedFuture(value));
    }

    public void addListener(Runnable listener, Executor executor) {
        future.whenCompleteAsync((value, error) -> listener.run(), executor);
    }

    public Object get() throws ExecutionException, InterruptedException {
        return future.get();
    }
}
