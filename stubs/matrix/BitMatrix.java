// Stand-in for ZXing's BitMatrix under the renamed name matrix.BitMatrix, read with public width and height fields:
// hands get and set on to com.google.zxing.common.BitMatrix (x is the column, y the row).
package matrix;

public final class BitMatrix {
    public final int width;
    public final int height;
    private final com.google.zxing.common.BitMatrix bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new com.google.zxing.common.BitMatrix(width, height);
    }

    public boolean get(int x, int y) {
        return bits.get(x, y);
    }

    public void set(int x, int y) {
        bits.set(x, y);
    }
}
