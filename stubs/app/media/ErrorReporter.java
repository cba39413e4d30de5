// Stand-in for the generated view bindings' failure under the renamed name app.media.ErrorReporter:
// a layout lacking a required view throws a NullPointerException carrying the message.
package app.media;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
