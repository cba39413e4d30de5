// Stand-in for androidx.window's WindowMetrics under its renamed name x9.a_2: a() the window's bounds.
package x9;

import android.graphics.Rect;

public final class a_2 {
    private final Rect bounds;

    public a_2(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect a() {
        return bounds;
    }
}
