// Stand-in for CameraX's CameraXExecutors.mainThreadExecutor under the renamed name executors.AppExecutors: main a scheduled executor whose tasks run on the main looper.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    private AppExecutors() {
    }

    private static ScheduledExecutorService main;

    public static synchronized ScheduledExecutorService main() {
        if (main == null) {
            main = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        }
        return main;
    }

    /** A ScheduledExecutorService posting to a Handler; it cannot be shut down. */
    static final class HandlerExecutor extends AbstractExecutorService implements ScheduledExecutorService {
        private final Handler handler;

        HandlerExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable command) {
            if (!handler.post(command)) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            return schedule(() -> {
                command.run();
                return null;
            }, delay, unit);
        }

        @Override
        public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            // This stub counts runAt and getDelay in wall-clock time, while the Handler times the
            // delay by uptime. CameraX's executor counts both with SystemClock.uptimeMillis, so
            // here getDelay drifts when the clock is set or the device sleeps.
            long runAt = System.currentTimeMillis() + unit.toMillis(delay);
            Task<V> task = new Task<>(callable, runAt);
            if (!handler.postDelayed(task, unit.toMillis(delay))) {
                // A failed post throws here. CameraX's executor instead returns a future that has
                // already failed with a RejectedExecutionException.
                throw new RejectedExecutionException(handler + " is shutting down");
            }
            return task;
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            throw new UnsupportedOperationException("main thread executor does not repeat tasks");
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            throw new UnsupportedOperationException("main thread executor does not repeat tasks");
        }

        @Override
        public void shutdown() {
            throw new UnsupportedOperationException("main thread executor cannot be shut down");
        }

        @Override
        public List<Runnable> shutdownNow() {
            throw new UnsupportedOperationException("main thread executor cannot be shut down");
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            throw new UnsupportedOperationException("main thread executor cannot be shut down");
        }

        final class Task<V> extends FutureTask<V> implements ScheduledFuture<V> {
            private final long runAt;

            Task(Callable<V> callable, long runAt) {
                super(callable);
                this.runAt = runAt;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                handler.removeCallbacks(this);
                return super.cancel(mayInterruptIfRunning);
            }

            @Override
            public long getDelay(TimeUnit unit) {
                return unit.convert(runAt - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            }

            @Override
            public int compareTo(Delayed other) {
                return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
            }
        }
    }

    static List<Runnable> none() {
        return Collections.emptyList();
    }
}
