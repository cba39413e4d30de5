/*
 * Tracks inset animations for an OverlayState. d records which edges each animation moves, c
 * copies each tracked animation's current value onto those edges of a rectangle, and a drops an
 * animation's record. Only animations whose type mask shares a bit with 519 are recorded. The
 * per-animation masks live in flags, so d must run for an animation before c can apply it.
 */
package overlay;

import android.graphics.RectF;

import app.misc.h_2;

import d5.k2_2;
import d5.t1_2;

import ja.HashCodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OverlayListener extends h_2 {
    public final OverlayState owner;
    /**
     * Maps each tracked animation to a 4-bit edge mask: 1 is left, 2 top, 4 right and 8 bottom.
     */
    public final HashMap flags;

    public OverlayListener(OverlayState overlayState) {
        super(0);
        this.owner = overlayState;
        this.flags = new HashMap();
    }

    @Override
    public final void a(t1_2 animation) {
        ArrayList arrayList = this.owner.children;
        if ((animation.a.d() & 519) != 0) {
            this.flags.remove(animation);
            int last = arrayList.size() - 1;
            if (last >= 0) {
                throw HashCodeUtils.elementError(last, arrayList);
            }
        }
    }

    @Override
    public final void b(t1_2 animation) {
        ArrayList arrayList = this.owner.children;
        if ((animation.a.d() & 519) != 0) {
            int last = arrayList.size() - 1;
            if (last >= 0) {
                throw HashCodeUtils.elementError(last, arrayList);
            }
        }
    }

    @Override
    public final k2_2 c(k2_2 insets, List list) {
        ArrayList arrayList = this.owner.children;
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        // Walks the list from last to first, so when two animations set the same edge, the one
        // nearer index 0 wins. Edges that no animation sets stay at 1.0f.
        for (int size = list.size() - 1; -1 < size; size--) {
            t1_2 animation = (t1_2) list.get(size);
            Integer num = (Integer) this.flags.get(animation);
            if (num != null) {
                int intValue = num.intValue();
                float value = animation.a.a();
                if ((intValue & 1) != 0) {
                    rectF.left = value;
                }
                if ((intValue & 2) != 0) {
                    rectF.top = value;
                }
                if ((intValue & 4) != 0) {
                    rectF.right = value;
                }
                if ((intValue & 8) != 0) {
                    rectF.bottom = value;
                }
            }
        }
        v4.b_2.b(insets.a.g(519), insets.a.g(64));
        int last = arrayList.size() - 1;
        if (last >= 0) {
            throw HashCodeUtils.elementError(last, arrayList);
        }
        return insets;
    }

    @Override
    public final zc.b_2 d(t1_2 animation, zc.b_2 bounds) {
        if ((animation.a.d() & 519) != 0) {
            v4.b_2 upper = (v4.b_2) ((Object) bounds.c);
            v4.b_2 lower = (v4.b_2) ((Object) bounds.b);
            int mask = 0;
            // Each bit is set when the a, b, c or d field differs between the two bounds. For
            // example, if only a and c differ, the mask is 1|4 = 5, so later updates set left and
            // right.
            if (upper.a != lower.a) {
                mask = 1;
            }
            if (upper.b != lower.b) {
                mask |= 2;
            }
            if (upper.c != lower.c) {
                mask |= 4;
            }
            if (upper.d != lower.d) {
                mask |= 8;
            }
            this.flags.put(animation, Integer.valueOf(mask));
        }
        return bounds;
    }
}
