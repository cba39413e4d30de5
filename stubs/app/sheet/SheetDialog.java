// Stand-in for material's BottomSheetDialog as its insets listener reads it, under the renamed name
// app.sheet.SheetDialog: its sheet's behavior, the sheet's container and the edge-to-edge callback now registered.
package app.sheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final FrameLayout container;
    public EdgeToEdgeCallback edgeCallback;

    public SheetDialog(Context context) {
        super(context);
        container = new FrameLayout(context);
    }
}
