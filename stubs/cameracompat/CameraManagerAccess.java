// Stand-in for camera2/CameraX's CameraManagerCompat under the renamed name cameracompat.CameraManagerAccess: the system CameraManager with the executor its callbacks run on.
package cameracompat;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import java.util.concurrent.Executor;

public class CameraManagerAccess {
    public final CameraManager manager;
    public final Executor executor;

    private CameraManagerAccess(CameraManager manager, Executor executor) {
        this.manager = manager;
        this.executor = executor;
    }

    public static CameraManagerAccess create(Executor executor, Context context) {
        return new CameraManagerAccess((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), executor);
    }
}
