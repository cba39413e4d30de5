// Stand-in for Compose material's RippleHostView (Compose is not served here): a the posted reset that takes the ripple out of its
// pressed state.
package androidx.compose.material.ripple;

import android.content.Context;
import android.view.View;

public class RippleHostView extends View {
    public RippleHostView(Context context) {
        super(context);
    }

    public static void a(RippleHostView view) {
        view.setPressed(false);
        view.invalidate();
    }
}
