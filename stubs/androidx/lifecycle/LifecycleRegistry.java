// Stand-in for androidx.lifecycle's LifecycleRegistry (no AAR is served here): a Lifecycle that its
// owner moves; each move passes through the states in between, telling the observers of every
// event on the way.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** An observer added later is brought up to the current state, hearing each event on the way. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        // androidx accepts any LifecycleObserver and adapts it, such as a
        // DefaultLifecycleObserver; this stub throws for every observer that is not a
        // LifecycleEventObserver.
        if (!(observer instanceof LifecycleEventObserver)) {
            throw new IllegalArgumentException("Only LifecycleEventObserver is supported: " + observer);
        }
        LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
        if (observers.contains(eventObserver)) return;
        observers.add(eventObserver);
        State reached = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.contains(eventObserver)) {
            Event event = Event.upFrom(reached);
            if (event == null) break;
            eventObserver.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State target) {
        if (state == State.DESTROYED && target != State.DESTROYED) {
            throw new IllegalStateException("State is already DESTROYED; cannot move to " + target);
        }
        while (state.compareTo(target) < 0) {
            Event event = Event.upFrom(state);
            if (event == null) {
                state = target;
                break;
            }
            state = event.getTargetState();
            dispatch(event);
        }
        while (state.compareTo(target) > 0) {
            Event event = Event.downFrom(state);
            if (event == null) {
                state = target;
                break;
            }
            state = event.getTargetState();
            dispatch(event);
        }
    }

    private void dispatch(Event event) {
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) observer.onStateChanged(owner, event);
        }
    }
}
