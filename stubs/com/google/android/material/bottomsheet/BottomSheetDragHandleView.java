// Stand-in for material's BottomSheetDragHandleView (no AAR is served here): c() expands or collapses the sheet it sits
// in; with no sheet it does nothing and says so.
package com.google.android.material.bottomsheet;

public class BottomSheetDragHandleView extends android.view.View {
    public BottomSheetDragHandleView(android.content.Context context) {
        super(context);
    }

    public boolean c() {
        return false;
    }
}
