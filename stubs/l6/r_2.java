// Stand-in for Media3's ParsableByteArray under its renamed name l6.r_2: bytes with a read position and a limit; a() is bytesLeft.
package l6;

public final class r_2 {
    public byte[] data;
    public int position;
    public int limit;

    public r_2(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int a() {
        return limit - position;
    }
}
