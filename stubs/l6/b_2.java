// Stand-in for Media3's Assertions under its renamed name l6.b_2: c checkArgument, j checkState, k checkStateNotNull.
package l6;

public final class b_2 {
    private b_2() {
    }

    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkStateNotNull: the reference, or IllegalStateException when it is null. */
    public static <T> T k(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
