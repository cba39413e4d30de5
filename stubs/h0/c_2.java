// Stand-in for CameraX's handler-backed sequential executor under its renamed name h0.c_2: runs each task on the handler's thread.
package h0;

import android.os.Handler;

import java.util.concurrent.Executor;

public class c_2 implements Executor {
    public final Handler handler;

    public c_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
