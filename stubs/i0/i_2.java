// Stand-in for CameraX's Futures under its renamed name i0.i_2: d a view of a future whose listeners (g) run on an executor when it completes; cancelling the view does not cancel the future.
package i0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class i_2 {
    private i_2() {
    }

    /** propagate: once future completes, completer gets its value or failure (on the executor). */
    public static void e(boolean propagateCancellation, CompletableFuture<?> future, androidx.concurrent.futures.b_2 completer, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error != null) {
                completer.b(error);
            } else {
                completer.a(value);
            }
        }, executor);
    }

    public static Listenable d(CompletableFuture<?> future) {
        return new Listenable(future);
    }

    public static final class Listenable {
        private final CompletableFuture<?> future;

        Listenable(CompletableFuture<?> future) {
            this.future = future;
        }

        public void g(Runnable listener, Executor executor) {
            future.whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
