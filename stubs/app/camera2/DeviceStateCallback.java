// Stand-in for Camera2CameraImpl.StateCallback under the renamed name app.camera2.DeviceStateCallback: its camera,
// and whether a failed open is retried by a full reopen (shouldReopen) or a plain open.
package app.camera2;

public class DeviceStateCallback {
    public final CameraController controller;

    public DeviceStateCallback(CameraController controller) {
        this.controller = controller;
    }

    /** A reopen is needed after a device error; otherwise a plain open is enough. */
    public boolean shouldReopen() {
        return controller.errorCode != 0;
    }
}
