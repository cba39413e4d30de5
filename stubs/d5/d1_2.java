// Stand-in for androidx.core's ViewCompat under its renamed name d5.d1_2: a(View) animate (one animator per view, kept in the weak map a).
package d5;

import android.view.View;

import java.util.WeakHashMap;

public final class d1_2 {
    private d1_2() {
    }

    public static WeakHashMap<View, j1_2> a = new WeakHashMap<>();

    public static j1_2 a(View view) {
        j1_2 animator = a.get(view);
        if (animator == null) {
            animator = new j1_2(view);
            a.put(view, animator);
        }
        return animator;
    }
}
