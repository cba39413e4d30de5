// Stand-in for Compose's scrolling logic under the renamed name app.nostr.sync.ScrollLogic: an offset (two packed
// floats) turned the way the content scrolls (applyDirection: negated when reversed) and read on its axis.
package app.nostr.sync;

public final class ScrollLogic {
    public final boolean vertical;
    public final boolean reversed;

    public ScrollLogic(boolean vertical, boolean reversed) {
        this.vertical = vertical;
        this.reversed = reversed;
    }

    public long applyDirection(long offset) {
        if (!reversed) return offset;
        float x = -Float.intBitsToFloat((int) (offset >> 32));
        float y = -Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public float axisValue(long offset) {
        return vertical ? Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) : Float.intBitsToFloat((int) (offset >> 32));
    }
}
