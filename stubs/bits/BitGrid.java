// Stand-in for ZXing's BitMatrix under the renamed name bits.BitGrid: a width x height grid of
// bits, (x, y) set meaning a dark module.
package bits;

public final class BitGrid {
    public final int width;
    public final int height;
    private final int rowSize;
    private final int[] bits;

    public BitGrid(int width, int height) {
        if (width < 1 || height < 1) throw new IllegalArgumentException("Both dimensions must be greater than 0");
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        int offset = y * rowSize + x / 32;
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        int offset = y * rowSize + x / 32;
        bits[offset] |= 1 << (x & 0x1f);
    }
}
