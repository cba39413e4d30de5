// Stand-in for Compose UI's node check helper under the renamed name checks.NodeErrors: fail throws
// IllegalStateException with the message.
package checks;

public final class NodeErrors {
    private NodeErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
