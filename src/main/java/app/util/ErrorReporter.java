package app.util;

/** Reports a view that a binding looks up and its inflated layout does not hold. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportMissingView(String name) {
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
