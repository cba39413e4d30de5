// Stand-in for the data-class hashCode outline under the renamed name hash.HashCodeUtils: folds one more field into a running hash.
package hash;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** (hash + value.hashCode()) * multiplier; value must be non-null. */
    public static int combine(String value, int hash, int multiplier) {
        return hashing.HashCodeUtils.combineString(value, hash, multiplier);
    }
}
