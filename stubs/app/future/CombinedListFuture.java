// Stand-in for androidx.camera's ListFuture under the renamed name app.future.CombinedListFuture: the future of a
// list of futures' results, resolved through its completer (set once).
package app.future;

public class CombinedListFuture {
    public androidx.concurrent.futures.b_2 completer;
}
