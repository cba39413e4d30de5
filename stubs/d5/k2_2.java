// Stand-in for androidx.core's WindowInsetsCompat under its renamed name d5.k2_2: wraps the platform WindowInsets.
package d5;

import android.view.WindowInsets;

public class k2_2 {
    public final WindowInsets insets;

    public k2_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** Its implementation (androidx's Impl); the wrapper answers for it here. */
    public final k2_2 a = this;

    /** isConsumed */
    public boolean o() {
        return insets.isConsumed();
    }

    /** getSystemWindowInsetTop */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }
}
