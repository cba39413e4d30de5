// Stand-in for androidx.core's ActivityRecreator posted steps under the renamed name posting.PostedTask: kind 8 hands the token to the
// lifecycle callbacks, kind 9 unregisters the callbacks from the application.
package posting;

import android.app.Application;

import recreation.RestartCallbacks;

public class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((RestartCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RestartCallbacks) second);
        }
    }
}
