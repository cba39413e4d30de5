// Stand-in for material's SideSheetBehavior (no AAR is served here): i the drag helper, h the state (2 = settling); x sets the state.
package com.google.android.material.sidesheet;

import dragging.DragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;

    public DragHelper i;
    public int h = 5;

    public void x(int state) {
        h = state;
    }
}
