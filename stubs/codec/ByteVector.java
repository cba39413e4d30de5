// Stand-in for ASM's ByteVector under the renamed name codec.ByteVector: a growable byte array written big-endian
// (putShort two bytes, putInt four).
package codec;

import java.util.Arrays;

public class ByteVector {
    public byte[] data = new byte[64];
    public int length;

    private void ensure(int extra) {
        if (length + extra > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, length + extra));
        }
    }

    public ByteVector putShort(int value) {
        ensure(2);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    public ByteVector putInt(int value) {
        ensure(4);
        data[length++] = (byte) (value >>> 24);
        data[length++] = (byte) (value >>> 16);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }
}
