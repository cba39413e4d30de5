// Stand-in for CameraX's image-available callback target under the renamed name gesture.GestureState: takes the frames of a reader.
package gesture;

public interface GestureState {
    void onFrame(app.delegate.FrameInfo frame);
}
