// Stand-in for Media3's HandlerWrapper under the renamed name mediautil.HandlerWrapper: handler the Android handler; post queues a task on it.
package mediautil;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
