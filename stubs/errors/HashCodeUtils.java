// Stand-in for Compose's throwIllegalStateException helper under the renamed name errors.HashCodeUtils.
package errors;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }
}
