// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener under its renamed name app.delegate.FrameListener.
package app.delegate;

public interface FrameListener {
    void onFrame(FrameInfo frame);
}
