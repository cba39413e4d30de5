// Stand-in for Camera2CameraImpl's scheduled reopen task under the renamed name app.scheduling.ReopenTask: cancelled
// stops it; callback is the state callback it reopens through.
package app.scheduling;

public class ReopenTask {
    public volatile boolean cancelled;
    public final Object callback;

    public ReopenTask(Object callback) {
        this.callback = callback;
    }

    public void cancel() {
        cancelled = true;
    }
}
