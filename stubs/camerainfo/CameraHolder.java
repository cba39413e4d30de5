// Stand-in for camera2/CameraX's Camera2CameraInfo/CameraStateMachine holder under the renamed name camerainfo.CameraHolder: a camera id with its manager and the shared mode tracker.
package camerainfo;

import android.content.Context;

import cameracompat.CameraManagerAccess;
import convert.ModeTracker;

public class CameraHolder {
    public final String cameraId;
    public final CameraManagerAccess manager;
    public final ModeTracker tracker;

    public CameraHolder(Context context, String cameraId, CameraManagerAccess manager, ModeTracker tracker) {
        this.cameraId = cameraId;
        this.manager = manager;
        this.tracker = tracker;
    }
}
