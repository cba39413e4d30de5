// Stand-in for CameraX's ImageReaderProxy under its renamed name app.delegate.FrameInfo: a source of camera frames.
package app.delegate;

public interface FrameInfo {
}
