// Stand-in for CameraX's capture session owner under the renamed name tasks.SchedulerHost: scheduler the executor its timeouts run on.
package tasks;

import java.util.concurrent.ScheduledExecutorService;

public class SchedulerHost {
    public final ScheduledExecutorService scheduler;

    public SchedulerHost(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
