// Stand-in for Compose UI's autofill helper (API 27) under its renamed name k2.g_2: a tells the autofill manager that a virtual view became visible or hidden.
package k2;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class g_2 {
    private g_2() {
    }

    public static void a(View view, AutofillManager manager, int virtualId, boolean isVisible) {
        if (manager != null) {
            manager.notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }
}
