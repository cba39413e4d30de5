// Stand-in for androidx.core's AccessibilityNodeInfoCompat.AccessibilityActionCompat under its renamed name accessibility.AccessibilityAction: an action id with an optional label and the command that performs it.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityAction {
    public final int id;
    public final CharSequence label;
    public final AccessibilityViewCommand command;

    public AccessibilityAction(int id, CharSequence label) {
        this(id, label, null);
    }

    public AccessibilityAction(int id, CharSequence label, AccessibilityViewCommand command) {
        this.id = id;
        this.label = label;
        this.command = command;
    }

    /** The same action with another label and command (createReplacementAction). */
    public AccessibilityAction replacement(CharSequence newLabel, AccessibilityViewCommand newCommand) {
        return new AccessibilityAction(id, newLabel, newCommand);
    }

    /** The platform's form of this action, for a node info. */
    public AccessibilityNodeInfo.AccessibilityAction toPlatform() {
        return new AccessibilityNodeInfo.AccessibilityAction(id, label);
    }
}
