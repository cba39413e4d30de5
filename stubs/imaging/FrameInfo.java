// Stand-in for CameraX's ImageInfo under the renamed name imaging.FrameInfo: the frame's timestamp.
package imaging;

public interface FrameInfo {
    long getTimestamp();
}
