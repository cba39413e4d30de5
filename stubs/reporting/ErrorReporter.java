// Stand-in for kotlin-reflect's type-checker failure under the renamed name reporting.ErrorReporter: the message with the class named after it, thrown as IllegalStateException.
package reporting;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void appendSeparatedAndThrow(StringBuilder message, Object className) {
        throw new IllegalStateException(message.append(", ").append(className).toString());
    }
}
