// Stand-in for an unidentified library job queue under the renamed name jobs.JobRunner: runNext takes the next queued job and runs it.
package jobs;

import java.util.ArrayDeque;

public class JobRunner {
    public final ArrayDeque<Runnable> jobs = new ArrayDeque<>();

    public void runNext() {
        Runnable next;
        synchronized (jobs) {
            next = jobs.poll();
        }
        if (next != null) {
            next.run();
        }
    }
}
