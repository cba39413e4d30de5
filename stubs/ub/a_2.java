// Stand-in for a merged library class under the renamed name ub.a_2: m is kotlin.jvm.internal.Intrinsics.stringPlus (the
// two strings joined, null as "null"); a is androidx.fragment's Operation.State.applyState (a state, View visibility or
// removed when null, applied to a view in its container).
package ub;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {
    }

    public static String m(String a, Object b) {
        return String.valueOf(a) + b;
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
