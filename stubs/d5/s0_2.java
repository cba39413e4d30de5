// Stand-in for androidx.core's ViewCompat.Api20Impl under its renamed name d5.s0_2: c requestApplyInsets.
package d5;

import android.view.View;

public final class s0_2 {
    private s0_2() {
    }

    public static void c(View view) {
        view.requestApplyInsets();
    }
}
