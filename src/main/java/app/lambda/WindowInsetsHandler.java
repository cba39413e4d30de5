// Window insets applied to a view (kind 17: the reading screen's navigation-bar spacer): the view takes the height of
// the navigation bar at the bottom.
package app.lambda;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WindowInsetsHandler implements Function2<View, WindowInsets, Unit> {
    public final int kind;

    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view, WindowInsets insets) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
        return Unit.INSTANCE;
    }
}
