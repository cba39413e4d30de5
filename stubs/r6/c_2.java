// Stand-in for Media3's DecoderInputBuffer under its renamed name r6.c_2: e its data (null until space is asked for),
// g the sample time in microseconds; v ensureSpaceForWrite, which grows data to hold that many more bytes.
package r6;

import java.nio.ByteBuffer;

public class c_2 {
    public ByteBuffer e;
    public long g;
    public final int bufferReplacementMode;

    public c_2(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void v(int length) {
        if (e == null) {
            e = ByteBuffer.allocate(length);
            return;
        }
        int needed = e.position() + length;
        if (e.capacity() < needed) {
            ByteBuffer larger = ByteBuffer.allocate(needed);
            e.flip();
            larger.put(e);
            e = larger;
        }
    }
}
