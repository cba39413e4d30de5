// Stand-in for a library callback under the renamed name runtime.ResultObserver: told of each element of a scatter set.
package runtime;

public interface ResultObserver {
    void record(Object element);
}
