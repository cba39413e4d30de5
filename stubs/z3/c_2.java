// Stand-in for Compose UI's Density under its renamed name z3.c_2.
package z3;

public interface c_2 {
    float getDensity();

    float getFontScale();

    /** getDensity, as called under the renamed name E. */
    default float E() {
        return getDensity();
    }

    /** getFontScale, as called under the renamed name Q. */
    default float Q() {
        return getFontScale();
    }

    /** Size.toDpSize under the renamed name g: packed float pixels to packed float dp. */
    default long g(long size) {
        float w = Float.intBitsToFloat((int) (size >> 32)) / getDensity();
        float h = Float.intBitsToFloat((int) size) / getDensity();
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }

    /** DpSize.toSize under the renamed name b0: packed float dp to packed float pixels. */
    default long b0(long dpSize) {
        float w = Float.intBitsToFloat((int) (dpSize >> 32)) * getDensity();
        float h = Float.intBitsToFloat((int) dpSize) * getDensity();
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }
}
