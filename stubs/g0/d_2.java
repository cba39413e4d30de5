// Stand-in for androidx.customview.poolingcontainer's PoolingContainer helpers under the renamed name g0.d_2: r the view's listener holder (made on first use), whose a is the list of listeners.
package g0;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class d_2 {
    private static final Map<View, d_2> HOLDERS = new WeakHashMap<>();

    public final ArrayList<d5.j_2> a = new ArrayList<>();

    private d_2() {
    }

    /** The event bus channel of key (g0.d_2 also names LiveEventBus's get in the minified code). */
    public static eventbus.EventBus n(String key) {
        return eventbus.EventBus.get(key);
    }

    public static synchronized d_2 r(View view) {
        d_2 holder = HOLDERS.get(view);
        if (holder == null) {
            holder = new d_2();
            HOLDERS.put(view, holder);
        }
        return holder;
    }
}
