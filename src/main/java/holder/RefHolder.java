/*
 * A Value that holds one final LongHolder reference, not checked for null.
 */
package holder;

public final class RefHolder implements Value {
    public final LongHolder target;

    public RefHolder(LongHolder target) {
        this.target = target;
    }
}
