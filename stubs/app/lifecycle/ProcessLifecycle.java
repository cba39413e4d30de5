// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under the renamed name app.lifecycle.ProcessLifecycle:
// counts started and resumed activities and moves the process lifecycle (registry) to match; pauseSent and
// stopSent say which of ON_PAUSE and ON_STOP it has sent since the last resume and start.
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycle implements LifecycleOwner {
    /** The process lifecycle; handleEvent is handleLifecycleEvent. */
    public static final class Registry extends LifecycleRegistry {
        public Registry(LifecycleOwner owner) {
            super(owner);
        }

        public void handleEvent(Lifecycle.Event event) {
            handleLifecycleEvent(event);
        }
    }

    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        startedCount++;
        if (startedCount == 1 && stopSent) {
            registry.handleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    public void activityResumed() {
        resumedCount++;
        if (resumedCount == 1) {
            if (pauseSent) {
                registry.handleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            }
        }
    }

    public void activityPaused() {
        resumedCount--;
    }

    public void activityStopped() {
        startedCount--;
    }
}
