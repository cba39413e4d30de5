// Stand-in for ZXing's BitMatrix under its renamed name hf.b_2, over the real com.google.zxing.common.BitMatrix: a width, b height, b(x, y) a module.
package hf;

import com.google.zxing.common.BitMatrix;

public class b_2 {
    public final BitMatrix matrix;
    public final int a;
    public final int b;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.a = matrix.getWidth();
        this.b = matrix.getHeight();
    }

    public b_2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    /** set: turns the module at (x, y) on. */
    public void h(int x, int y) {
        matrix.set(x, y);
    }

    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }
}
