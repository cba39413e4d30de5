// Stand-in for RecyclerView's LinearSmoothScroller under its renamed name t8.g0_2: a is
// calculateDtToFit (the scroll that brings a view's [start,end] into the box [boxStart,boxEnd]
// under a snap preference), g is getHorizontalSnapPreference.
package t8;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class g0_2 extends LinearSmoothScroller {
    public g0_2(Context context) {
        super(context);
    }

    public int a(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_ANY: {
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) return dtStart;
                int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) return dtEnd;
                return 0;
            }
            default:
                throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
        }
    }

    public int g() {
        return SNAP_TO_ANY;
    }
}
