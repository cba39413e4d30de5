// Stand-in for Kotlin's error helper called as app.utils.Preconditions: fail throws IllegalStateException(message), as error() does.
package app.utils;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
