// Stand-in for Compose UI text's FontWeight under the renamed name app.geometry.IntValue: the weight (1..1000).
package app.geometry;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
