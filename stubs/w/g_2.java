// Stand-in for camera2's Camera2CameraControlImpl under its renamed name w.g_2 (the camera is a device; ModeHolder takes one as a
// use case's control): v the next session update id, k adds a capture-result listener, x the session callbacks.
package w;

import java.util.HashSet;

public class g_2 {
    long sessionUpdateId;
    public final HashSet<Object> listeners = new HashSet<>();
    public final t0.c_2 x = new t0.c_2();

    public long v() {
        return ++sessionUpdateId;
    }

    public void k(Object listener) {
        listeners.add(listener);
    }
}
