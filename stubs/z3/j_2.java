// Stand-in for Compose UI's IntSize (a packed long: width high, height low) under its renamed name z3.j_2: a equals.
package z3;

public final class j_2 {
    private j_2() {
    }

    public static boolean a(long size, long other) {
        return size == other;
    }
}
