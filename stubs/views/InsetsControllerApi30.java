// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 under the renamed name
// views.InsetsControllerApi30: also records the host view.
package views;

import android.view.View;

public class InsetsControllerApi30 extends InsetsControllerBase {
    public View hostView;

    public InsetsControllerApi30(View view, boolean isWindow) {
        super(view, isWindow);
    }
}
