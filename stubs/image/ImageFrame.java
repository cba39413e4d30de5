// Stand-in for CameraX's ImageProxy under its renamed name image.ImageFrame: one camera frame.
package image;

public interface ImageFrame {
}
