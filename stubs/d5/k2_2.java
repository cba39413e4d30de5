// Stand-in for androidx.core's WindowInsetsCompat under its renamed name d5.k2_2: wraps the platform WindowInsets; a its
// implementation, a() the bottom system-bar inset.
package d5;

import android.view.WindowInsets;

public class k2_2 {
    public final WindowInsets insets;
    /** Its implementation (g reads insets by type). */
    public final h2_2 a;
    public final h2_2 impl;

    public k2_2(WindowInsets insets) {
        this.insets = insets;
        this.a = new h2_2(insets);
        this.impl = this.a;
    }

    /** getSystemWindowInsetBottom */
    public int a() {
        return a.g(WindowInsets.Type.systemBars()).d;
    }

    /** getSystemWindowInsetTop */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }
}
