// Stand-in for a compose-ui-text value of four saved parts under the renamed name app.data.converters.Snapshot.
package app.data.converters;

public final class Snapshot {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Snapshot(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
