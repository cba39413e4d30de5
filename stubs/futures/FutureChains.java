// Stand-in for CameraX's Futures.transformAsync under the renamed name futures.FutureChains: transform runs the function on the executor once the input completes and follows the future it returns.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    public static ChainedFuture transform(ChainedFuture input, AsyncTransform function, Executor executor) {
        CompletableFuture<Object> result = input.future.thenComposeAsync(value -> {
            try {
                return function.apply(value).future;
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor);
        return new ChainedFuture(result);
    }
}
