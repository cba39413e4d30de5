// Stand-in for a renamed Consumer (androidx.core.util.Consumer) under consumers.ValueConsumer: takes one value.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
