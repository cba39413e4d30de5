// Stand-in for androidx.lifecycle's Lifecycle.Event under the renamed name lifecycle.LifecycleEvent: the same
// events; event gives the androidx one.
package lifecycle;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public Lifecycle.Event event() {
        return Lifecycle.Event.valueOf(name());
    }
}
