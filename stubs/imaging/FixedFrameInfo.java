// Stand-in for CameraX's ImmutableImageInfo under the renamed name imaging.FixedFrameInfo: fixed tag bundle and
// timestamp (the first argument is the sensor-to-buffer matrix, null when unknown).
package imaging;

import capture.Tags;

public final class FixedFrameInfo implements FrameInfo {
    public final Object matrix;
    public final Tags tags;
    private final long timestamp;

    public FixedFrameInfo(Object matrix, Tags tags, long timestamp) {
        this.matrix = matrix;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
