// Stand-in for Okio's Buffer under its renamed name buffer.SegmentBuffer: bytes kept in a list of
// segments; size counts the readable bytes. Writers may fill a writableSegment in place, then
// advance its limit and size themselves.
package buffer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class SegmentBuffer {
    public final List<BufferSegment> segments = new ArrayList<>();
    public long size;

    /** The last segment if it has minimumCapacity free bytes, else a new last segment. */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > BufferSegment.SIZE) throw new IllegalArgumentException("unexpected capacity");
        if (!segments.isEmpty()) {
            BufferSegment tail = segments.get(segments.size() - 1);
            if (tail.limit + minimumCapacity <= BufferSegment.SIZE) return tail;
        }
        BufferSegment segment = new BufferSegment();
        segments.add(segment);
        return segment;
    }

    public SegmentBuffer writeByte(byte b) {
        BufferSegment tail = writableSegment(1);
        tail.data[tail.limit++] = b;
        size++;
        return this;
    }

    /** Removes and returns all readable bytes. */
    public byte[] readByteArray() {
        byte[] out = new byte[(int) size];
        int at = 0;
        for (BufferSegment segment : segments) {
            int count = segment.limit - segment.pos;
            System.arraycopy(segment.data, segment.pos, out, at, count);
            at += count;
        }
        segments.clear();
        size = 0;
        return out;
    }

    /** Removes all readable bytes and decodes them as UTF-8. */
    public String readUtf8() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }
}
