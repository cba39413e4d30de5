// Stand-in for Media3's SystemHandlerWrapper under its renamed name l6.v_2: a the Handler, c posts a task on it.
package l6;

import android.os.Handler;

public class v_2 {
    public final Handler a;

    public v_2(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
