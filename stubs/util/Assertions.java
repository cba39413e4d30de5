// Stand-in for Media3's Assertions under the renamed name util.Assertions: check throws IllegalStateException
// when its condition is false.
package util;

public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
