// Stand-in for androidx.core's Preconditions.checkState under the renamed name conditions.Conditions.
package conditions;

public final class Conditions {
    private Conditions() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
