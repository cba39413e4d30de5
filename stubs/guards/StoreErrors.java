// Stand-in for Compose runtime's precondition helper under the renamed name guards.StoreErrors: fail throws
// IllegalStateException with the message.
package guards;

public final class StoreErrors {
    private StoreErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
