// Stand-in for Kotlin's require helper called as app.util.Preconditions: fail and reportIllegal throw IllegalArgumentException(message), as require does.
package app.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegal(String message) {
        throw new IllegalArgumentException(message);
    }
}
