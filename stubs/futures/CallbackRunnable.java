// Stand-in for Guava's Futures.CallbackListener under the renamed name futures.CallbackRunnable (kind 0): when run after the future completes, hands its value or failure on to the callback.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    private final ChainedFuture future;
    private final ResultCallback callback;

    public CallbackRunnable(int kind, ChainedFuture future, ResultCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onError(e.getCause());
            return;
        } catch (CancellationException | InterruptedException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(value);
    }
}
