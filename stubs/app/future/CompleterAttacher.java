// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver under the renamed name
// app.future.CompleterAttacher: given the completer, gives a label of what it resolves.
package app.future;

public interface CompleterAttacher {
    Object attachCompleter(androidx.concurrent.futures.b_2 completer);
}
