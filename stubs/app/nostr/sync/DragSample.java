// Stand-in for a Compose drag event under the renamed name app.nostr.sync.DragSample: its time and its offset (two
// floats packed, x in the high 32 bits, y in the low 32 bits); merge adds a later sample's offset to this one's.
package app.nostr.sync;

public final class DragSample {
    public final long uptime;
    public final long offset;

    public DragSample(long uptime, long offset) {
        this.uptime = uptime;
        this.offset = offset;
    }

    public DragSample merge(DragSample next) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (next.offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (next.offset & 0xFFFFFFFFL));
        return new DragSample(next.uptime, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
    }
}
