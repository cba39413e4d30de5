// Stand-in for Compose's TextUnit (packed value and unit) under the renamed name units.LongValue: a value class holding one long.
package units;

public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
