// Stand-in for CameraX's CameraXExecutors under its renamed name h0.a_2: a the direct executor (runs a task on the caller's thread).
package h0;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        return Runnable::run;
    }
}
