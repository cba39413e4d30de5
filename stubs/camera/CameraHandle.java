// Stand-in for CameraX's CameraInternal under the renamed name camera.CameraHandle: a camera a surface can be bound to.
package camera;

public interface CameraHandle {
    String getCameraId();
}
