// Stand-in for camera2/CameraX's CameraDeviceCompat parameters under the renamed name cameracompat.CameraDeviceParams: the handler the device calls back on.
package cameracompat;

import android.os.Handler;

public class CameraDeviceParams {
    public final Handler handler;

    public CameraDeviceParams(Handler handler) {
        this.handler = handler;
    }
}
