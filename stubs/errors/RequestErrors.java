// Stand-in for Compose runtime's precondition helper under the renamed name errors.RequestErrors: fail throws
// IllegalStateException with the message.
package errors;

public final class RequestErrors {
    private RequestErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
