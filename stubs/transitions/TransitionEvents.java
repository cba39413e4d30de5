// Stand-in for androidx.transition's TransitionNotification constants under the renamed name transitions.TransitionEvents: ON_END calls onTransitionEnd.
package transitions;

import listeners.ListenerNotification;

public final class TransitionEvents {
    public static final ListenerNotification ON_END = (listener, transition, isReversed) -> ((EndListener) listener).onTransitionEnd(transition, isReversed);

    private TransitionEvents() {
    }

    public interface EndListener {
        void onTransitionEnd(Object transition, boolean isReversed);
    }
}
