// Stand-in for androidx.fragment's Operation.State.applyState under its renamed name ub.a_2: a applies a state (View visibility, or removed when null) to a view in its container.
package ub;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {
    }

    public static void a(Object state, View view, ViewGroup container) {
        if (state instanceof Integer) {
            if (view.getParent() == null) {
                container.addView(view);
            }
            view.setVisibility((Integer) state);
        } else if (state == null && view.getParent() == container) {
            container.removeView(view);
        }
    }
}
