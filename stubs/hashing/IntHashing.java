// Stand-in for the data-class hashCode step that R8 outlined from Kotlin's generated code, under the
// renamed name hashing.IntHashing.
package hashing;

public final class IntHashing {
    private IntHashing() {
    }

    /** (hash + Integer.hashCode(value)) * multiplier: the step for an Int field. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
