// Stand-in for Compose UI's ContentCaptureEvent under the renamed name contentcapture.CaptureEvent: the node id, the time, the kind and its data.
package contentcapture;

public final class CaptureEvent {
    public final int id;
    public final long timestamp;
    public final CaptureEventType type;
    public final Object data;

    public CaptureEvent(int id, long timestamp, CaptureEventType type, Object data) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.data = data;
    }
}
