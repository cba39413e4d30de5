/*
 * Shared single instance that copies a view's accessibility class name into a ViewStructure as a
 * plain string.
 */
package app.compose.view;

import android.view.View;
import android.view.ViewStructure;

public final class AccessibilityHelper {
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public final void applyClassName(ViewStructure viewStructure, View view) {
        viewStructure.setClassName(view.getAccessibilityClassName().toString());
    }
}
