// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer use under the renamed name
// app.completion.Completions: signal completes the completer's future with null.
package app.completion;

import java.util.concurrent.CompletableFuture;

public final class Completions {
    /** A future completed from outside. */
    public static final class Completer {
        public final CompletableFuture<Object> future = new CompletableFuture<>();

        public boolean set(Object value) {
            return future.complete(value);
        }
    }

    private Completions() {
    }

    public static void signal(Completer completer) {
        completer.set(null);
    }
}
