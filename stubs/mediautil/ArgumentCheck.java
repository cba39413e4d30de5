// Stand-in for Media3's Assertions.checkArgument under the renamed name mediautil.ArgumentCheck: IllegalArgumentException with message unless condition holds.
package mediautil;

public final class ArgumentCheck {
    private ArgumentCheck() {
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
