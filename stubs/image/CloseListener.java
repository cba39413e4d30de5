// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener under its renamed name image.CloseListener.
package image;

public interface CloseListener {
    void onClosed(ImageFrame frame);
}
