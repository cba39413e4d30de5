// Stand-in for androidx.core's AccessibilityViewCommand under the renamed name accessibility.ViewCommand: an
// accessibility action run on a view; true when it was handled.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
