// Stand-in for material's SwipeDismissBehavior: e is the swipe direction (0 start-to-end, 1 end-to-start, 2 any),
// b the dismiss listener, and w(view) whether a view may be swiped away.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** Told when a view was dismissed and when the drag state changes. */
    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    public OnDismissListener b;
    public int e = 2;

    /** canSwipeDismissView: every view may be swiped away. */
    public boolean w(View view) {
        return true;
    }
}
