// Stand-in for ImageReader's OnImageAvailableListener (CameraX's ImageReaderProxy) under its renamed name.
package app.options;

public interface ImageAvailableListener {
    void onImageReady(ImageSource source);
}
