// Stand-in for material's BottomSheetDialog.EdgeToEdgeCallback under the renamed name app.sheet.EdgeToEdgeCallback:
// the sheet and the insets it was made with; setWindow gives the window whose status bar it follows.
package app.sheet;

import android.view.View;
import android.view.Window;

import views.InsetsSnapshot;

public class EdgeToEdgeCallback {
    public final View bottomSheet;
    public final InsetsSnapshot insets;
    public Window window;

    public EdgeToEdgeCallback(View bottomSheet, InsetsSnapshot insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
