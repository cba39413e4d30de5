// Stand-in for androidx.camera's FutureChain under the renamed name app.future.ChainedFuture: a future that its
// completer (set once) resolves.
package app.future;

public class ChainedFuture {
    public androidx.concurrent.futures.b_2 completer;
}
