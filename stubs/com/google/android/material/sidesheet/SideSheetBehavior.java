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

    public void x(int state) {
        h = state;
    }
}
