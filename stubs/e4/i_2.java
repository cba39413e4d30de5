// Stand-in for androidx.concurrent's SafeFuture under its renamed name e4.i_2: the future of a completer; a fails it.
package e4;

public class i_2 extends futures.SettableFuture {
    final androidx.concurrent.futures.b_2 completer;

    public i_2(androidx.concurrent.futures.b_2 completer) {
        this.completer = completer;
    }

    public boolean a(Throwable error) {
        return completeExceptionally(error);
    }
}
