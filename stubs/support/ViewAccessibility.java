// Stand-in for androidx.core's ViewCompat accessibility-action helpers under the renamed name support.ViewAccessibility: actions kept per view, offered to accessibility services through the view's delegate and performed by their commands.
package support;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessibilityAction;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each view's actions in a weakly keyed map and serves them through a platform delegate
 * installed at the view's first replacement; androidx instead keeps the list in a view tag. Every
 * read and write of the map holds the class lock.
 */
public final class ViewAccessibility {
    private static final Map<View, List<AccessibilityAction>> ACTIONS = new WeakHashMap<>();

    private ViewAccessibility() {
    }

    /** The actions added to view, in the order added. */
    public static synchronized List<AccessibilityAction> actions(View view) {
        List<AccessibilityAction> actions = ACTIONS.get(view);
        return actions == null ? new ArrayList<>() : new ArrayList<>(actions);
    }

    /** removeActionWithId: drops view's action with that id, if any. */
    public static synchronized void removeAction(int actionId, View view) {
        List<AccessibilityAction> actions = ACTIONS.get(view);
        if (actions != null) {
            actions.removeIf(action -> action.id == actionId);
        }
    }

    /**
     * replaceAccessibilityAction: the action (by id) now has label and command; with neither, it
     * is removed.
     */
    public static void replaceAction(View view, AccessibilityAction action, CharSequence label, AccessibilityViewCommand command) {
        if (label == null && command == null) {
            removeAction(action.id, view);
            notifyStateChanged(0, view);
            return;
        }
        synchronized (ViewAccessibility.class) {
            List<AccessibilityAction> actions = ACTIONS.get(view);
            if (actions == null) {
                actions = new ArrayList<>();
                ACTIONS.put(view, actions);
                installDelegate(view);
            }
            actions.removeIf(existing -> existing.id == action.id);
            actions.add(action.replacement(label, command));
        }
        notifyStateChanged(0, view);
    }

    /** notifyViewAccessibilityStateChangedIfNeeded: tells the parent the view's subtree changed, when accessibility is on. */
    public static void notifyStateChanged(int changeType, View view) {
        // Only the parent is told of the change; androidx also sends window events for
        // accessibility panes, which this stub never does.
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled() || view.getParent() == null) {
            return;
        }
        view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
    }

    private static void installDelegate(View view) {
        View.AccessibilityDelegate previous = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                if (previous != null) {
                    previous.onInitializeAccessibilityNodeInfo(host, info);
                } else {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                }
                for (AccessibilityAction action : actions(host)) {
                    info.addAction(action.toPlatform());
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int actionId, Bundle arguments) {
                for (AccessibilityAction action : actions(host)) {
                    if (action.id == actionId && action.command != null) {
                        return action.command.perform(host, arguments);
                    }
                }
                return previous != null
                        ? previous.performAccessibilityAction(host, actionId, arguments)
                        : super.performAccessibilityAction(host, actionId, arguments);
            }
        });
    }
}
