// Stand-in for material's SideSheetBehavior (no AAR is served here): i the drag helper, h the state (2 = settling); x sets the state; l, m, n, o the sizes its sheet delegates read.
package com.google.android.material.sidesheet;

import dragging.DragHelper;

public class SideSheetBehavior<V extends android.view.View> {
    /** The sheet's width (childWidth). */
    public int l;
    /** The parent's width (parentWidth). */
    public int m;
    /** The parent's inner edge (parentInnerEdge). */
    public int n;
    /** The margin between sheet and the edge it is on (innerMargin). */
    public int o;
    public static final int STATE_SETTLING = 2;

    public DragHelper i;
    /** The sheet delegate for the edge the sheet is on (sheetDelegate). */
    public app.sidesheet.SideSheetHelper a;
    public int h = 5;

    /** The sheet's view (viewRef). */
    public java.lang.ref.WeakReference<V> p = new java.lang.ref.WeakReference<>(null);

    /** Settles the sheet's view into state (startSettling): no drag runs here, so the state is taken at once. */
    public void z(android.view.View child, int state, boolean isReleasingView) {
        x(state);
    }

    public void x(int state) {
        h = state;
    }
}
