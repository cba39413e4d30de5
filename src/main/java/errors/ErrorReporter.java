package errors;

/**
 * The view bindings' failure for a layout that lacks a view they require: a NullPointerException
 * carrying the message, as generated bindings throw.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A bad argument: an IllegalArgumentException carrying the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
