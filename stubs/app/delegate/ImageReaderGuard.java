// Stand-in for CameraX's SafeCloseImageReaderProxy under its renamed name app.delegate.ImageReaderGuard: counts the frames
// handed out that were closed (under lock) and tells onImageClosed of each.
package app.delegate;

public class ImageReaderGuard {
    public final Object lock = new Object();
    public int closedCount;

    public void onImageClosed(image.ImageFrame frame) {
    }
}
