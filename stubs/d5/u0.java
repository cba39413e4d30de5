// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener under the renamed name d5.u0.l: hands on to
// the platform listener with the insets wrapped (d5.k2_2).
package d5;

import android.view.View;

public final class u0 {
    private u0() {
    }

    public static void l(View view, compat.InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyInsets(v, new k2_2(insets)).insets);
    }
}
