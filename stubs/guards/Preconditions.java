// Stand-in for androidx.core's Preconditions under the renamed name guards.Preconditions: checkState and checkArgument.
package guards;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean argument) {
        if (!argument) throw new IllegalArgumentException();
    }
}
