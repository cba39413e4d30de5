// Stand-in for androidx.transition's Transition.TransitionNotification under the renamed name listeners.ListenerNotification: tells one listener of one event.
package listeners;

public interface ListenerNotification {
    void notifyListener(Object listener, Object transition, boolean isReversed);
}
