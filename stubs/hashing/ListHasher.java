// Stand-in for an R8-outlined step of a Kotlin data-class hashCode under the renamed name hashing.ListHasher:
// (hash + value.hashCode()) * multiplier for a non-null List field.
package hashing;

import java.util.List;

public final class ListHasher {
    private ListHasher() {
    }

    public static int mix(int hash, int multiplier, List<?> value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
