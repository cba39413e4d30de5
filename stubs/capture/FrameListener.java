// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener under the renamed name capture.FrameListener.
package capture;

public interface FrameListener {
    void onFrameAvailable(FrameReader reader);
}
