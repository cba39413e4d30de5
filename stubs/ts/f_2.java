// Stand-in for Compose UI geometry's Rect(offset, size) under the renamed name ts.f_2: a(offset, size) from their
// packed floats.
package ts;

public final class f_2 {
    private f_2() {
    }

    public static p2.c_2 a(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) size);
        return new p2.c_2(x, y, x + w, y + h);
    }
}
