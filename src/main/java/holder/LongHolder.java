/*
 * Immutable Value that wraps a single long, fixed at construction.
 */
package holder;

public final class LongHolder implements Value {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
