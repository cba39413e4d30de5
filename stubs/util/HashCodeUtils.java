// Stand-in for the renamed Kotlin collection check util.HashCodeUtils: elementError(index, list) the error for an element
// that a loop over list reached at index.
package util;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static IllegalStateException elementError(int index, java.util.List<?> list) {
        return new IllegalStateException("Unexpected element " + list.get(index) + " at " + index);
    }
}
