// Stand-in for a value consumer (java.util.function.Consumer-like) under the renamed name functional.ValueSink.
package functional;

public interface ValueSink {
    void accept(Object value);
}
