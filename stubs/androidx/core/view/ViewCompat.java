// Stand-in for androidx.core.view.ViewCompat (androidx.core is an AAR, not served here): hands on to the
// platform View calls.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
