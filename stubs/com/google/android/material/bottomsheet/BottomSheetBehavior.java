// Stand-in for material's BottomSheetBehavior as its insets listener reads it: p pad the bottom by the inset, q and r
// pad left and right, t, u and v take the left, right and top insets as margins; x the top inset, w the bottom inset,
// n the gesture inset; V() recomputes the peek height from them; callbacks, the sheet callbacks registered.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean t;
    public boolean u;
    public boolean v;
    public int x;
    public int w;
    public int n;
    public int peekHeight;
    public int peekHeightMin;
    public final java.util.ArrayList callbacks = new java.util.ArrayList();

    public void V() {
        peekHeight = Math.max(peekHeightMin, n) + w;
    }
}
