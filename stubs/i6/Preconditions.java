// Stand-in for Compose's precondition helper under the renamed name i6.Preconditions: checkState throws with the message.
package i6;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
