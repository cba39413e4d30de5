// Stand-in for Kotlin's require() failure as Compose outlines it, under the renamed name
// checks.Requirements: an IllegalArgumentException with the message.
package checks;

public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
