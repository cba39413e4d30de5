// Stand-in for androidx.core's Preconditions.checkState under the renamed name app.checks.CollectionUtils.
package app.checks;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void checkState(Object message, boolean expression) {
        if (!expression) {
            throw message != null ? new IllegalStateException(String.valueOf(message)) : new IllegalStateException();
        }
    }
}
