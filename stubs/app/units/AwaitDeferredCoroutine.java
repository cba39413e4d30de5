// Stand-in for Compose UI unit's TextUnit (boxed) under the renamed name app.units.AwaitDeferredCoroutine: value is
// the packed long (unit type in the high 32 bits, float bits in the low 32).
package app.units;

public final class AwaitDeferredCoroutine {
    public final long value;

    public AwaitDeferredCoroutine(long value) {
        this.value = value;
    }
}
