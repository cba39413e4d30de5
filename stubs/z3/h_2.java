// Stand-in for Compose UI's packed IntSize/Offset equality under its renamed name z3.h_2.
package z3;

public final class h_2 {
    private h_2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
