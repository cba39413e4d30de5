// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under the renamed name app.lifecycle.ProcessLifecycle:
// counts started and resumed activities and moves the process lifecycle (registry) to match; pauseSent and
// stopSent say which of ON_PAUSE and ON_STOP it has sent since the last resume and start. attach(app) hooks it to
// the application's activities; when the last activity pauses or stops, ON_PAUSE and ON_STOP follow 700 ms later
// through the delayed-pause runnable, which R8 merged into app.dispatch3.DispatchRunnable (kind 28).
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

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

    /** The process's one instance, attached by the Application. */
    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();
    static final long TIMEOUT_MS = 700;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayedPauseRunnable = new app.dispatch3.DispatchRunnable(this, 28);

    /** Hooks the process lifecycle to the application's activities and moves it to CREATED. */
    public void attach(Application application) {
        // A new process start: nothing started or resumed yet (a host that makes several applications in one
        // process, as the tests do, attaches each).
        startedCount = 0;
        resumedCount = 0;
        pauseSent = true;
        stopSent = true;
        handler.removeCallbacks(delayedPauseRunnable);
        registry.handleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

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
            handler.removeCallbacks(delayedPauseRunnable);
            if (pauseSent) {
                registry.handleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            }
        }
    }

    public void activityPaused() {
        resumedCount--;
        if (resumedCount == 0) {
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
        }
    }

    public void activityStopped() {
        startedCount--;
        if (startedCount == 0 && pauseSent) {
            // As the delayed runnable's stop step: only after pause was sent.
            registry.handleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }
}
