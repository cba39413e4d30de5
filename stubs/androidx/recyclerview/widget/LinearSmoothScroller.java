// Stand-in for androidx.recyclerview's LinearSmoothScroller (no AAR is served here): a smooth scroll to a
// target position; the snap preference says where the target row ends up (the stand-in list always
// brings it to the start).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    public LinearSmoothScroller(Context context) {
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }
}
