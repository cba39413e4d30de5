// Hash step helper of the generated data-class hashCode: (hash of an int value + seed) * multiplier.
package app.hash;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** (Integer.hashCode(value) + seed) * multiplier; overflow wraps. */
    public static int hashInt(int value, int seed, int multiplier) {
        return hashing.HashCodeUtils.combineInt(value, seed, multiplier);
    }

    /** The same step under the name combineHash: (Integer.hashCode(value) + seed) * multiplier. */
    public static int combineHash(int value, int seed, int multiplier) {
        return hashInt(value, seed, multiplier);
    }
}
