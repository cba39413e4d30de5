// Stand-in for kotlin.text.CharsKt under its renamed name fg.a_2 (the Kotlin members only): members hand on to kotlin-stdlib; E is
// Compose's IntSize.toSize, merged under the same name.
package fg;

import kotlin.text.CharsKt;

public final class a_2 {
    private a_2() {
    }

    /** digitToIntOrNull(16): the callers check hex digits. */
    public static Integer m(char c) {
        return CharsKt.digitToIntOrNull(c, 16);
    }

    /** checkRadix. */
    public static int e(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /** isWhitespace. */
    public static boolean u(char c) {
        return CharsKt.isWhitespace(c);
    }

    /** Compose's IntSize.toSize under the same renamed name: packed ints to packed floats. */
    public static long E(long intSize) {
        float w = (float) (int) (intSize >> 32);
        float h = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }
}
