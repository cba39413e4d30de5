// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver under the renamed name futures.Resolver:
// schedule (attachCompleter) hands the completer to the work that will finish it and returns a tag for toString.
package futures;

public interface Resolver {
    Object schedule(androidx.concurrent.futures.b_2 completer);
}
