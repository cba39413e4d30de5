// Stand-in for camera2's Camera2CameraImpl under its renamed name w.p_2 (the camera is a device): w_3 its image analysis use case, a the use cases' attach state; t logs, K updates the capture session.
package w;

import java.util.LinkedHashMap;

public class p_2 {
    public n0_2 w_3;
    public final AttachState a = new AttachState();
    public int sessionUpdates;

    /** The use case id of a use case. */
    public static String w(n0_2 useCase) {
        return useCase.cameraId + useCase.hashCode();
    }

    public void t(String message) {
        android.util.Log.d("Camera2CameraImpl", message);
    }

    public void K() {
        sessionUpdates++;
    }

    /** CameraX's UseCaseAttachState: a the use cases by id; h whether one is attached. */
    public static class AttachState {
        public final LinkedHashMap a = new LinkedHashMap();

        public boolean h(String useCaseId) {
            Object info = a.get(useCaseId);
            return info instanceof f0.x1_2 && ((f0.x1_2) info).e;
        }
    }
}
