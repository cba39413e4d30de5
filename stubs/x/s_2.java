// Stand-in for camera2's CameraManagerCompat base implementation parameters under the renamed name x.s_2: a the availability-callback wrappers by callback, b the handler the manager calls back on.
package x;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public final Map<Object, n_2> a = new HashMap<>();
    public final Handler b;

    public s_2(Handler handler) {
        this.b = handler;
    }
}
