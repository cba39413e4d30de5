// Stand-in for Compose foundation's scroll helpers under their renamed name f1.c_2: d whether a distance is too small
// to scroll (under half a pixel).
package f1;

public final class c_2 {
    private c_2() {
    }

    public static boolean d(float distance) {
        return Math.abs(distance) < 0.5f;
    }
}
