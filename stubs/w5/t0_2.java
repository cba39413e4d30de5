// Stand-in for androidx.fragment's FragmentTransitionImpl under its renamed name w5.t0_2: j sets the epicenter of a view's transition from a rect.
package w5;

import android.graphics.Rect;
import android.view.View;

public class t0_2 {
    public static void j(View view, Rect rect) {
        if (rect != null && view != null) {
            view.setClipBounds(rect.isEmpty() ? null : rect);
        }
    }
}
