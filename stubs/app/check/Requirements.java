// Stand-in for Kotlin's require helper called as app.check.Requirements: fail throws what a failed require throws (IllegalArgumentException with the message).
package app.check;

public final class Requirements {
    private Requirements() {
    }

    /** require(false) { message }. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
