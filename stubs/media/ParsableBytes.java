// Stand-in for Media3's ParsableByteArray under the renamed name media.ParsableBytes: reads bytes of an array from a position.
package media;

public class ParsableBytes {
    public final byte[] data;
    private int position;
    private final int limit;

    public ParsableBytes(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /** readBytes(buffer, offset, length): the next length bytes into buffer at offset. */
    public void readInto(int offset, byte[] buffer, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
