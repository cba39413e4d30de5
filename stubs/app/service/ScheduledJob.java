// Stand-in for a library scheduled task under the renamed name app.service.ScheduledJob: execute runs its work
// once, unless it was cancelled first.
package app.service;

public class ScheduledJob {
    private final Runnable work;
    private volatile boolean cancelled;
    private volatile boolean done;

    public ScheduledJob(Runnable work) {
        this.work = work;
    }

    public void cancel() {
        cancelled = true;
    }

    public void execute() {
        if (cancelled || done) return;
        done = true;
        work.run();
    }
}
