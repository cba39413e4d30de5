// Stand-in for androidx.transition's Transition under the renamed name transitions.TransitionNode: linked the transition it was cloned
// into for seeking, listeners; notifyListeners tells each listener of an event.
package transitions;

import java.util.ArrayList;

import listeners.ListenerNotification;

public class TransitionNode {
    public TransitionNode linked;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void notifyListeners(TransitionNode transition, ListenerNotification notification, boolean isReversed) {
        for (Object listener : new ArrayList<>(listeners)) {
            notification.notifyListener(listener, transition, isReversed);
        }
    }
}
