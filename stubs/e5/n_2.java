// Stand-in for androidx.core's AccessibilityViewCommand under its renamed name e5.n_2: u performs it on a view, true when done.
package e5;

import android.view.View;

public interface n_2 {
    boolean u(View view);
}
