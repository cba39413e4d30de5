// Stand-in for Okio's Segment under its renamed name buffer.BufferSegment: a piece of a
// SegmentBuffer; bytes data[pos..limit) are readable, data[limit..) free for writing.
package buffer;

public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
}
