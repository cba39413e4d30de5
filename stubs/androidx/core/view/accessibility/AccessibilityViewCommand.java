// Stand-in for androidx.core's AccessibilityViewCommand (no AAR is served here): the work done when an accessibility service performs an action on a view.
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.View;

public interface AccessibilityViewCommand {
    /** True when the action was performed. */
    boolean perform(View view, Bundle arguments);
}
