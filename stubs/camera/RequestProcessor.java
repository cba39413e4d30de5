// Stand-in for CameraX's RequestProcessor under the renamed name camera.RequestProcessor: submit sends one capture request.
package camera;

public interface RequestProcessor {
    int submit(CaptureRequest request);
}
