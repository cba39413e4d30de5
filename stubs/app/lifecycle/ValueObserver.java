// Stand-in for androidx.lifecycle's Observer under the renamed name app.lifecycle.ValueObserver:
// told of each new value of the LiveData it observes.
package app.lifecycle;

public interface ValueObserver {
    void onChanged(Object value);
}
