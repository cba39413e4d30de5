// Hash step helper of the generated data-class hashCode for an object field.
package app.hash;

public final class ObjectHash {
    private ObjectHash() {
    }

    /** (value.hashCode() + seed) * multiplier; value must be non-null. */
    public static int hashObject(int seed, int multiplier, Object value) {
        return (value.hashCode() + seed) * multiplier;
    }
}
