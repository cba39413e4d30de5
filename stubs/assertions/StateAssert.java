// Stand-in for Media3's Assertions.checkState under the renamed name assertions.StateAssert.
package assertions;

public final class StateAssert {
    private StateAssert() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
