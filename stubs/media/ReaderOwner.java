// Stand-in for Media3's ParsableByteArray under the renamed name media.ReaderOwner: reads bytes from a position that moves forward.
package media;

public class ReaderOwner {
    private final byte[] data;
    private int position;

    public ReaderOwner(byte[] data) {
        this.data = data;
    }

    public void skip(int count) {
        if (position + count > data.length) {
            throw new IllegalArgumentException("skip past the end");
        }
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
