// Stand-in for compose-ui-geometry's Size factory under the renamed name geometry.SizeMath: a Size is
// its width and height packed into one long (width's float bits high, height's low).
package geometry;

public final class SizeMath {
    private SizeMath() {
    }

    public static long createSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
