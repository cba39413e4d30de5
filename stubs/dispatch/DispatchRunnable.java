// Stand-in for androidx.lifecycle's ServiceLifecycleDispatcher.DispatchRunnable under the renamed name
// dispatch.DispatchRunnable: moves the registry by its event once, however often it runs.
package dispatch;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleRegistry;

public final class DispatchRunnable implements Runnable {
    private final LifecycleRegistry registry;
    private final LifecycleEvent event;
    private boolean executed;

    public DispatchRunnable(LifecycleRegistry registry, LifecycleEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!executed) {
            registry.handleLifecycleEvent(event.event());
            executed = true;
        }
    }
}
