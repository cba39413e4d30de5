// Stand-in for CameraX's ImageReaderProxy under its renamed name: the latest image, or null.
package app.options;

public interface ImageSource {
    Object acquireLatest();
}
