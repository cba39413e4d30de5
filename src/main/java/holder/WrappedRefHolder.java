/*
 * Same shape as RefHolder: a Value that holds one final LongHolder reference.
 */
package holder;

public final class WrappedRefHolder implements Value {
    public final LongHolder target;

    public WrappedRefHolder(LongHolder target) {
        this.target = target;
    }
}
