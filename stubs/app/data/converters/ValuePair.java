// Stand-in for a Compose value pair under the renamed name app.data.converters.ValuePair: the start and end (ints) that
// FunctionDispatch[24] prints as "[first, second)".
package app.data.converters;

public final class ValuePair {
    public final int first;
    public final int second;

    public ValuePair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
