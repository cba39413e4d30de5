// Stand-in for kotlin.Pair (final, so not extended) as convert.TypeHolder's annotation case makes it under the renamed name base.KeyValue: a name and its value.
package base;

public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
