// Stand-in for the view-binding "Missing required view with ID" throw helper under the renamed name errors.Errors: fail throws NullPointerException(message), as the generated bindings do.
package errors;

public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** Kotlin's KotlinNothingValueException: a call that returns Nothing came back. */
    public static RuntimeException unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
