// Stand-in for androidx.core's WindowInsetsCompat.Impl under its renamed name d5.h2_2: g(typeMask) the insets of those
// types, from the platform insets; o whether they are consumed.
package d5;

import android.view.WindowInsets;

public class h2_2 {
    public final WindowInsets insets;

    public h2_2(WindowInsets insets) {
        this.insets = insets;
    }

    public v4.b_2 g(int typeMask) {
        if (insets == null) return v4.b_2.e;
        android.graphics.Insets i = insets.getInsets(typeMask);
        return new v4.b_2(i.left, i.top, i.right, i.bottom);
    }

    public v4.b_2 getInsets(int typeMask) {
        return g(typeMask);
    }

    public v4.b_2 getInsetsIgnoringVisibility(int typeMask) {
        if (insets == null) return v4.b_2.e;
        android.graphics.Insets i = insets.getInsetsIgnoringVisibility(typeMask);
        return new v4.b_2(i.left, i.top, i.right, i.bottom);
    }

    /** isConsumed */
    public boolean o() {
        return insets != null && insets.isConsumed();
    }
}
