// Stand-in for a renamed CameraX timeout runnable (tasks.TimeoutTask): when it fires, it raises the
// timed-out flag (an AtomicBoolean in the owner's extra field) of the object it was scheduled for.
package tasks;

import app.core.BitmapSource;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public TimeoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AtomicBoolean) ((BitmapSource) target).extra).set(true);
    }
}
