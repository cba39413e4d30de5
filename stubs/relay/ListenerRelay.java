// Stand-in for a CameraX listener relay under the renamed name relay.ListenerRelay: passes frame-available calls on
// to the listener, naming the wrapping reader instead of the platform one (kind is the merged case number).
package relay;

import capture.FrameListener;
import capture.FrameReader;

public final class ListenerRelay implements FrameListener {
    public final int kind;
    public final FrameReader reader;
    public final FrameListener listener;

    public ListenerRelay(int kind, FrameReader reader, FrameListener listener) {
        this.kind = kind;
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onFrameAvailable(FrameReader source) {
        if (listener != null) listener.onFrameAvailable(reader);
    }
}
