// Stand-in for Media3's ParsableBitArray under the renamed name bits.ParsableBits: reads bit fields, most significant bit first.
package bits;

public class ParsableBits {
    public byte[] data;
    private final int limit;
    private int bitPosition;

    public ParsableBits(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int position) {
        bitPosition = position;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}
