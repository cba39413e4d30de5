// Stand-in for Kotlin's check/require/error helpers called as checks.Preconditions: each member throws what require (IllegalArgumentException) or check/error (IllegalStateException) throws.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    /** require(false) { message }. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** check(false) without a message. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** error(message + value). */
    public static void failWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
