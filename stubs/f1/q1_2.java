// Stand-in for Compose foundation's ScrollingLogic under its renamed name f1.q1_2 (app/export/MultiActionTask case 3):
// k the nested-scroll source, e/h convert between a float delta and a packed offset on its axis, i reverses the
// direction where the layout is reversed, d dispatches a packed delta and gives what was consumed.
package f1;

public class q1_2 {
    public int k;
    public boolean vertical = true;
    public boolean reverse;
    /** The offset scrolled so far (x and y). */
    public float x;
    public float y;

    public float e(float delta) {
        return reverse ? -delta : delta;
    }

    public long i(float delta) {
        return vertical ? pack(0f, delta) : pack(delta, 0f);
    }

    public float h(long offset) {
        return vertical ? Float.intBitsToFloat((int) offset) : Float.intBitsToFloat((int) (offset >>> 32));
    }

    /** The kind of scroll its deltas are dispatched as. */
    public int j;

    public long d(int source, long delta, int kind) {
        x += Float.intBitsToFloat((int) (delta >>> 32));
        y += Float.intBitsToFloat((int) delta);
        return delta;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
