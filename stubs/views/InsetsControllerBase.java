// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (before API 30) under the renamed name
// views.InsetsControllerBase: the view whose window's system bars it controls.
package views;

import android.view.View;

public class InsetsControllerBase {
    public final View view;
    public final boolean isWindow;

    public InsetsControllerBase(View view, boolean isWindow) {
        this.view = view;
        this.isWindow = isWindow;
    }
}
