// Stand-in for a value consumer callback (java.util.function.Consumer-like) under the renamed name
// callbacks.ValueCallback.
package callbacks;

public interface ValueCallback {
    void accept(Object value);
}
