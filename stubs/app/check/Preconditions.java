// Stand-in for Kotlin's check/error helper called as app.check.Preconditions: throwIllegalState throws
// what error(message) throws.
package app.check;

public final class Preconditions {
    private Preconditions() {
    }

    /** error(message): IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
