// Stand-in for Media3's ParsableBitArray (MPEG-H header reads) under the renamed name bits.BitReader: reads bits most significant first.
package bits;

public class BitReader {
    private final byte[] data;
    private int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bitsLeft() {
        return data.length * 8 - position;
    }

    public boolean readBit() {
        boolean bit = (data[position / 8] & (0x80 >> (position % 8))) != 0;
        position++;
        return bit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int count) {
        position += count;
    }
}
