// Stand-in for Compose foundation's ContentInViewNode (bring-into-view for a scrollable) under its renamed name f1.l_2:
// s the queue of pending requests, t whether the focused child is tracked, r the focused child's bounds, u the viewport
// size (packed IntSize, -1 before the node is placed); u0 isMaxVisible, s0 calculateScrollDelta, t0 the viewport as a
// packed Size, w0 the packed offset that brings a rect into the viewport.
package f1;

import kotlin.jvm.functions.Function0;

public class l_2 {
    public final d0.h0_2 s = new d0.h0_2();
    public boolean t;
    public Function0 r;
    public long u = -1L;
    public final boolean vertical;

    public l_2(boolean vertical) {
        this.vertical = vertical;
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The viewport size as a packed float Size. */
    public long t0() {
        return pack((float) (int) (u >> 32), (float) (int) u);
    }

    /** How far the leading/trailing edges must move to fit in a parent of the given size (0 when it fits or cannot). */
    static float relocationDistance(float leading, float trailing, float parentSize) {
        if (leading >= 0f && trailing <= parentSize) {
            return 0f;
        }
        if (leading < 0f && trailing > parentSize) {
            return 0f;
        }
        return Math.abs(leading) < Math.abs(trailing - parentSize) ? leading : trailing - parentSize;
    }

    /** relocationOffset: the packed Offset that scrolls child into a container of the packed size. */
    public long w0(p2.c_2 child, long containerSize, long unused) {
        float width = Float.intBitsToFloat((int) (containerSize >>> 32));
        float height = Float.intBitsToFloat((int) containerSize);
        if (vertical) {
            return pack(0f, relocationDistance(child.b, child.d, height));
        }
        return pack(relocationDistance(child.a, child.c, width), 0f);
    }

    /** isMaxVisible: true when the rect needs no scrolling; bit 1 of mask means "use the viewport size". */
    public static boolean u0(l_2 node, p2.c_2 rect, long size, long unused, int mask) {
        if ((mask & 1) != 0) {
            size = node.t0();
        }
        long offset = node.w0(rect, size, 0L);
        return Math.abs(Float.intBitsToFloat((int) (offset >>> 32))) < 0.5f
                && Math.abs(Float.intBitsToFloat((int) offset)) < 0.5f;
    }

    /** calculateScrollDelta: the main-axis distance that brings the newest request (or the focused child) into view. */
    public float s0(f_2 animationState, long unused) {
        p2.c_2 target = null;
        u1.e_2 requests = (u1.e_2) s.b;
        if (requests.c > 0) {
            target = (p2.c_2) ((i_2) requests.a[requests.c - 1]).a.invoke();
        } else if (t && r != null) {
            target = (p2.c_2) r.invoke();
        }
        if (target == null) {
            return 0f;
        }
        long offset = w0(target, t0(), 0L);
        return vertical ? Float.intBitsToFloat((int) offset) : Float.intBitsToFloat((int) (offset >>> 32));
    }
}
